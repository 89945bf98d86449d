package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

/**
 * Stand-in of the server's console: loads one plug-in with its data under plugins/, then reads
 * lines in which players join, type commands and change as they play, until "stop" or the end of
 * the input disables the plug-in.
 */
public final class ConsoleServer {

	private static final String HELP = "Lines: join NAME [op | PERMISSION...] | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...]"
			+ " | set NAME health|food|level|ping|x|y|z VALUE | look NAME | stop";

	private ConsoleServer() {
	}

	/** java -jar bukkit-standin-1.7.10.jar PLUGIN_JAR */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
		run(new File(args[0]), new File("plugins"), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
				new PrintStream(System.out, true, "UTF-8"));
	}

	public static void run(File pluginFile, File pluginsFolder, BufferedReader in, PrintStream out) throws Exception {
		World world = () -> "world";
		Bukkit.console = out::println;
		JavaPlugin plugin = JavaPluginLoader.load(pluginFile, pluginsFolder);
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			CraftPlayer player = (CraftPlayer) Bukkit.getPlayer(words.length > 1 ? words[1] : "");
			Player typing = Bukkit.getPlayer(words[0]);
			try {
				if (words[0].startsWith("/")) {
					dispatch(plugin, Bukkit.console, words, 0);
				} else if (words[0].equals("join") && words.length > 1) {
					Set<String> permissions = new HashSet<String>(Arrays.asList(words).subList(2, words.length));
					// Adds the player directly and fires no join event, unlike a real server,
					// which fires PlayerJoinEvent to registered listeners.
					Bukkit.onlinePlayers.add(new CraftPlayer(words[1], new Location(world, 0, 64, 0), permissions.remove("op"), permissions, out));
				} else if (words[0].equals("set") && words.length == 4 && player != null) {
					player.set(words[2], words[3]);
				} else if (words[0].equals("look") && player != null) {
					out.println(player.look());
				} else if (words.length > 1 && words[1].startsWith("/") && typing != null) {
					dispatch(plugin, typing, words, 1);
				} else if (!words[0].isEmpty()) {
					out.println(HELP);
				}
			} catch (RuntimeException e) {
				out.println("Error: " + e);
			}
		}
		plugin.onDisable();
		Bukkit.onlinePlayers.clear();
	}

	/** Runs words[at], a typed "/label", with the words after it as arguments. */
	private static void dispatch(JavaPlugin plugin, CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		PluginCommand command = plugin.getCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		}
	}
}
