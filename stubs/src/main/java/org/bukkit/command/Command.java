package org.bukkit.command;

/** Stand-in of Bukkit's Command. */
public abstract class Command {

	/** Runs the command for the sender, who typed it as label. */
	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
