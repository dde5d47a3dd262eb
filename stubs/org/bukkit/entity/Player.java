/*
 * setHealth accepts any value here, where Bukkit throws for health below 0 or above the maximum.
 */
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/** Stand-in for a Bukkit player: a name, health out of 20 that starts full, and the permissions it was given. */
public class Player implements CommandSender {
	private final Server server;
	private final String name;
	private final List<String> permissions;
	private double health = 20;

	public Player(Server server, String name, String... permissions) {
		this.server = server;
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println(name + "> " + message);
	}
}
