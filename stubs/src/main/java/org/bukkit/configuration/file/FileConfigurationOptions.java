package org.bukkit.configuration.file;

/** Stand-in of Bukkit's FileConfigurationOptions: whether saving copies the defaults into the file. */
public class FileConfigurationOptions {

	boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
