package org.bukkit;

/** Stand-in for Bukkit's chat colours: the colours the plugin uses, printing as their colour codes. */
public enum ChatColor {
	YELLOW('e'), GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
