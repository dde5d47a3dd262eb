package org.bukkit.command;

/** Stand-in for a Bukkit plugin command: running it calls its executor, false when there is none. */
public class Command {
	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// Without an executor this gives false. Bukkit falls back to the owning plugin's
		// onCommand.
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
