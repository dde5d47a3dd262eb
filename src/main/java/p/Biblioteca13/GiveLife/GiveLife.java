/*
 * Plugin entry point: on enable it sets up Vault economy and stops if the version and website
 * check fails. Otherwise it loads the fee, registers both command executors, saves config defaults
 * and starts metrics.
 */
package p.Biblioteca13.GiveLife;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

import p.Biblioteca13.GiveLife.Commands.LCheck;
import p.Biblioteca13.GiveLife.Commands.LGive;

public class GiveLife extends JavaPlugin{
	
	@Override
	public void onEnable() {
		
		API api = new API();
		api.setupEconomy();		
		
		// Returning here leaves LGive and LCheck without executors.
		if (!api.isOriginal()) {			
			return;			
		}
		
		
		api.LoadConfig();
		
		getCommand("LGive").setExecutor(new LGive());
		getCommand("LCheck").setExecutor(new LCheck());
		
		//Config Files
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    // Metrics are optional; failures are ignored
		}
		
	}	
	
}
