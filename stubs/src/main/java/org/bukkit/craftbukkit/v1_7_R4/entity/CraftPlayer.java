package org.bukkit.craftbukkit.v1_7_R4.entity;

import java.io.PrintStream;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import net.minecraft.server.v1_7_R4.EntityPlayer;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Stand-in of CraftBukkit's player, the only kind of player of the stand-in server. What is sent
 * to it prints as "[NAME] text".
 */
public class CraftPlayer implements Player {

	private final String name;
	private final UUID uniqueId = UUID.randomUUID();
	private final boolean op;
	private final Set<String> permissions;
	private final PrintStream out;
	private final EntityPlayer handle = new EntityPlayer();
	private final Set<String> hidden = new TreeSet<String>();
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private double health = 20;
	private int foodLevel = 20;
	private int level;
	private boolean allowFlight;
	private boolean flying;

	/** An op has every permission, any other player only those granted. */
	public CraftPlayer(String name, Location location, boolean op, Set<String> permissions, PrintStream out) {
		this.name = name;
		this.location = location;
		this.op = op;
		this.permissions = permissions;
		this.out = out;
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	@Override
	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean isFlying() {
		return flying;
	}

	@Override
	public void setFlying(boolean value) {
		if (value && !allowFlight) {
			throw new IllegalArgumentException(name + " is not allowed to fly");
		}
		flying = value;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	@Override
	public void setGameMode(GameMode mode) {
		gameMode = mode;
	}

	@Override
	public void setHealth(double health) {
		// Only the upper bound is checked here; Bukkit's setHealth also throws for health below 0.
		if (health > 20) {
			throw new IllegalArgumentException("Health must be at most 20, not " + health);
		}
		this.health = health;
	}

	@Override
	public void setFoodLevel(int value) {
		foodLevel = value;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	@Override
	public boolean teleport(Entity destination) {
		return teleport(destination.getLocation());
	}

	@Override
	public void hidePlayer(Player player) {
		// Hidden players are kept by name, and hiding yourself is accepted here, unlike
		// CraftBukkit, which ignores a call naming the player himself.
		hidden.add(player.getName());
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	/** Stand-in only: what a real server changes as the player plays. */
	public void set(String field, String value) {
		double number = Double.parseDouble(value);
		switch (field) {
		case "health":
			setHealth(number);
			break;
		case "food":
			foodLevel = (int) number;
			break;
		case "level":
			level = (int) number;
			break;
		case "ping":
			handle.ping = (int) number;
			break;
		case "x":
			location = new Location(getWorld(), number, location.getY(), location.getZ());
			break;
		case "y":
			location = new Location(getWorld(), location.getX(), number, location.getZ());
			break;
		case "z":
			location = new Location(getWorld(), location.getX(), location.getY(), number);
			break;
		default:
			throw new IllegalArgumentException("Unknown field " + field);
		}
	}

	/** Stand-in only: one line with what the console's look shows. */
	public String look() {
		return name + ": health " + health + ", food " + foodLevel + ", level " + level + ", " + gameMode
				+ ", allow-flight " + allowFlight + ", flying " + flying + ", at " + location + ", cannot see " + hidden;
	}
}
