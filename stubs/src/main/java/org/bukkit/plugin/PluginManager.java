package org.bukkit.plugin;

import org.bukkit.event.Listener;

/** Stand-in of Bukkit's PluginManager. The stand-in server fires no events, so it only keeps the listeners. */
public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);
}
