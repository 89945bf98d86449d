package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.yaml.snakeyaml.Yaml;

/** Stand-in of the server's plug-in loader. */
public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	/**
	 * Reads plugin.yml from the plug-in jar or classes folder, creates its main class with its data
	 * folder under pluginsFolder, binds each declared command and its aliases, and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin load(File file, File pluginsFolder) throws Exception {
		URLClassLoader classLoader = new URLClassLoader(new URL[] { file.toURI().toURL() }, JavaPluginLoader.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = classLoader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) classLoader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.name = (String) description.get("name");
		plugin.dataFolder = new File(pluginsFolder, plugin.name);
		plugin.classLoader = classLoader;
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : commands.entrySet()) {
			PluginCommand command = new PluginCommand();
			plugin.commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			for (Object alias : aliases instanceof List ? (List<Object>) aliases
					: aliases == null ? Collections.emptyList() : Collections.singletonList(aliases)) {
				plugin.commands.put(alias.toString().toLowerCase(), command);
			}
		}
		// Enables the plug-in right after loading it, while a real server loads every plug-in
		// first and then enables them as a separate step.
		plugin.onEnable();
		return plugin;
	}
}
