package p.Biblioteca13.GiveLife;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

/** Stand-in for the MCStats Metrics client: its statistics service no longer runs, so start() sends nothing. */
public class Metrics {
	public Metrics(Plugin plugin) throws IOException {
	}

	public void start() {
	}
}
