package org.bukkit.plugin;

import java.util.HashMap;

/** Stand-in for Bukkit's plugin manager: the enabled plugins by name. */
public class PluginManager extends HashMap<String, Plugin> {
	public Plugin getPlugin(String name) {
		return get(name);
	}
}
