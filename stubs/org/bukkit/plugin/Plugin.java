package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for a Bukkit plugin, as the server and other plugins see it. */
public interface Plugin {
	PluginDescriptionFile getDescription();

	File getDataFolder();

	FileConfiguration getConfig();

	void onEnable();
}
