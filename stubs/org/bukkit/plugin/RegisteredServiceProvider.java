package org.bukkit.plugin;

/** Stand-in for Bukkit's registration of a service's provider. */
public class RegisteredServiceProvider<T> {
	private final T provider;

	public RegisteredServiceProvider(T provider) {
		this.provider = provider;
	}

	public T getProvider() {
		return provider;
	}
}
