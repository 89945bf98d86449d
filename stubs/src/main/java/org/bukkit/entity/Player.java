package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/** Stand-in of Bukkit's Player: the members that the plug-in calls. */
public interface Player extends Entity, CommandSender {

	boolean hasPermission(String name);

	String getName();

	UUID getUniqueId();

	boolean isFlying();

	/** Throws IllegalArgumentException for true while flight is not allowed. */
	void setFlying(boolean value);

	/** False also ends flying. */
	void setAllowFlight(boolean flight);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	/** Throws IllegalArgumentException above the max health of 20. */
	void setHealth(double health);

	void setFoodLevel(int value);

	int getLevel();

	World getWorld();

	boolean teleport(Location location);

	boolean teleport(Entity destination);

	void hidePlayer(Player player);

	void showPlayer(Player player);
}
