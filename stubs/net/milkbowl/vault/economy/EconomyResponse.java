package net.milkbowl.vault.economy;

/** Stand-in for Vault's answer to a transaction. */
public class EconomyResponse {
	private final boolean success;

	/**
	 * Only success is kept. Vault's response also carries amount, balance and an error message.
	 */
	public EconomyResponse(boolean success) {
		this.success = success;
	}

	public boolean transactionSuccess() {
		return success;
	}
}
