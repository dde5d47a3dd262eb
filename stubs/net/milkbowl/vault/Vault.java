package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Vault plugin with an economy behind it: balances by player name, starting at 0;
 * a withdrawal that the balance can't cover fails and changes nothing.
 */
public class Vault extends JavaPlugin implements Economy {
	private final Map<String, Double> balances = new HashMap<>();

	@Override
	public void onEnable() {
		Bukkit.getServer().getServicesManager().register(Economy.class, this);
	}

	@Override
	public double getBalance(String playerName) {
		return balances.getOrDefault(playerName.toLowerCase(), 0.0);
	}

	@Override
	public EconomyResponse withdrawPlayer(String playerName, double amount) {
		return getBalance(playerName) < amount ? new EconomyResponse(false) : depositPlayer(playerName, -amount);
	}

	@Override
	public EconomyResponse depositPlayer(String playerName, double amount) {
		balances.put(playerName.toLowerCase(), getBalance(playerName) + amount);
		return new EconomyResponse(true);
	}
}
