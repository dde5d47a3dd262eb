/*
 * Declares only three of the many methods in Vault's real economy interface.
 */
package net.milkbowl.vault.economy;

/** Stand-in for Vault's economy service. */
public interface Economy {
	double getBalance(String playerName);

	EconomyResponse withdrawPlayer(String playerName, double amount);

	EconomyResponse depositPlayer(String playerName, double amount);
}
