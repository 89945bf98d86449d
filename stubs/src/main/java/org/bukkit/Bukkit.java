package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;

/**
 * Stand-in of Bukkit's static facade for the one stand-in server: its online players, its console
 * and its plug-in manager.
 */
public final class Bukkit {

	/** Stand-in only: the console server adds the players who join. */
	public static final List<Player> onlinePlayers = new ArrayList<Player>();
	/** Stand-in only: where the console server prints what is sent to the console. */
	public static CommandSender console = System.out::println;
	private static final List<Listener> listeners = new ArrayList<Listener>();
	private static final PluginManager pluginManager = (listener, plugin) -> listeners.add(listener);

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Sends the message to every online player and to the console, and returns how many players got it. */
	public static int broadcastMessage(String message) {
		for (Player player : onlinePlayers) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return onlinePlayers.size();
	}

	/** The online player of that name, ignoring case, else null. */
	public static Player getPlayer(String name) {
		for (Player player : onlinePlayers) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
