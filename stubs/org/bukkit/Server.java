/*
 * Enables Vault when asked, then loads the plugin and maps each command label listed in
 * plugin.yml, without the aliases Bukkit also maps.
 */
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server, with no game: it loads the plugin, lets players join and runs their
 * commands typed at its console (see README.md). Labels and player names match whatever their case.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	public final CommandSender console = message -> System.out.println("console> " + message);

	/** Enables Vault first when asked, then loads the plugin as a server does. */
	public Server(File plugins, boolean vault, InputStream pluginYml) throws ReflectiveOperationException {
		Bukkit.server = this;
		if (vault) {
			enable("Vault", new Vault());
		}
		PluginDescriptionFile description = new PluginDescriptionFile(pluginYml);
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(plugins, description.getName()));
		for (String label : description.getCommands().keySet()) {
			commands.put(label.toLowerCase(), new Command());
		}
		enable(description.getName(), plugin);
	}

	private void enable(String name, Plugin plugin) {
		pluginManager.put(name, plugin);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(this, name, permissions);
		players.put(name.toLowerCase(), player);
		return player;
	}

	/** Runs a line such as "/lgive Alex 5" as the sender. */
	public boolean dispatch(CommandSender sender, String line) {
		// The first character is dropped whatever it is, whereas Bukkit's dispatchCommand takes
		// the line without its slash; an executor returning false prints no usage message here,
		// unlike Bukkit.
		String[] words = line.substring(1).split(" +");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command");
		}
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"), args.length > 0 && args[0].equals("vault"), Server.class.getResourceAsStream("/plugin.yml"));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine().trim();
			String[] w = line.split(" +");
			try {
				if (line.startsWith("/")) {
					server.dispatch(server.console, line);
				} else if (w[0].equals("join")) {
					server.join(w[1], Arrays.copyOfRange(w, 2, w.length));
				} else if (w[0].equals("health")) {
					server.getPlayer(w[1]).setHealth(Double.parseDouble(w[2]));
				} else if (w[0].equals("money")) {
					server.servicesManager.getRegistration(Economy.class).getProvider().depositPlayer(w[1], Double.parseDouble(w[2]));
				} else if (w.length > 1) {
					server.dispatch(server.getPlayer(w[0]), line.substring(w[0].length()).trim());
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
	}
}
