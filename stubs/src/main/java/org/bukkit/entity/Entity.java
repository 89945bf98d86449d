package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in of Bukkit's Entity. */
public interface Entity {

	Location getLocation();
}
