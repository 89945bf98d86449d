package org.bukkit;

/** Stand-in of Bukkit's World: its name only. */
public interface World {

	String getName();
}
