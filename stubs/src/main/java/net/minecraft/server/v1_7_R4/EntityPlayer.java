package net.minecraft.server.v1_7_R4;

/** Stand-in of the server's own player entity: its latency only. */
public class EntityPlayer {

	/** The player's latency in milliseconds. */
	public int ping;
}
