package org.bukkit;

/** Stand-in for Bukkit's static access to the server; the stand-in Server sets itself here. */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
