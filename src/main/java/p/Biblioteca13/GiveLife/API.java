/*
 * Central helper for the GiveLife commands: the enable routine and each command build their own
 * instance, which looks up the running plugin and its plugin.yml when created. It holds chat
 * colour prefixes and message texts, sender and permission checks, Vault economy setup and the
 * configured fee. Vault, Eco and gaM are static, so values set by setupEconomy and LoadConfig
 * during enable reach the instances the commands create later.
 */
package p.Biblioteca13.GiveLife;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;

public class API {
	
//API info
public final String name = "GiveLife";
public final String ver = "0.7";
public final String url = "http://dev.bukkit.org/bukkit-plugins/give-life";

//Others
public Plugin plugin = Bukkit.getServer().getPluginManager().getPlugin(name);
/**
 * getVersion and getWebsite read this plugin.yml description, not the ver and url constants.
 */
public PluginDescriptionFile yml = plugin.getDescription();

//Chat Messages
public final ChatColor pC = ChatColor.YELLOW;
public final ChatColor sC = ChatColor.GREEN;
public final ChatColor eC = ChatColor.RED;
public final String nP = "["+name+"] ";
/**
 * Concatenating ChatColor with strings yields a String: yellow "[GiveLife] " followed by the red
 * code for the rest of the message; sP does the same with green.
 */
public final Object eP = pC+nP+eC;
public final Object sP = pC+nP+sC;

//Others
public static boolean Vault;
public static Economy Eco;
public static int gaM;


public final String msg_noPermission = "You don't have permission to run this command";
public final String msg_onlyPlayers = "This command can only be run by players";
public final String msg_nullTarget = "That player doesn't exists or isn't online";

public final String msg_lcheck1 = "You have ";
public final String msg_lcheck2 = " life points";
public final String msg_lcheck3 =" and ";
public final String msg_lcheck4 = " has ";
public final String msg_lcheck5 = " life points";

public final String msg_lgiveUsage = "The correct usage of the command is /lgive <player> <amount>";
public final String msg_lgiveErr1 = "You can't give life to yourself";
public final String msg_onlyNumeric = "The amount needs to be numeric";

public void log (String text){
	
	System.out.println(text);
	
}

public final String getVersion() {
	return yml.getVersion();
}

public final String getWebsite() {
	return yml.getWebsite();
}

public Player toPlayer(CommandSender sender){
	
    if (sender instanceof Player) {
        return (Player)sender;
    }else{
    	return null;
    }
	
}

public boolean isPlayerOnline(Player player){
	
	if (player == null){
		return false;
	}
	return true;
	
}

public boolean hasPermission(Player player, String permission){
	
	if (!player.hasPermission(permission)){
		player.sendMessage(eP+msg_noPermission);
		return false;
	}
	return true;
	
}

/**
 * Vault counts as available only when both the Vault plugin and a registered Economy provider
 * exist; otherwise Vault is false and Eco is left unchanged.
 */
public void setupEconomy () {
		
		if (Bukkit.getServer().getPluginManager().getPlugin("Vault") == null) {
			log(nP + "Vault was NOT found! " + name + " will not use economy related functions.");
			Vault = false;
			return;
		}
		
	    RegisteredServiceProvider<Economy> rsp = Bukkit.getServer().getServicesManager().getRegistration(Economy.class);
	    
	    if (rsp == null) {
	    	log(nP + "Vault was NOT found! " + name + " will not use economy related functions.");
	    	Vault = false;
	    	return;
	    }
	    Eco = rsp.getProvider();
	    Vault = true;
	}

/**
 * Returns true only when the plugin.yml version and website both equal ver and url. The welcome
 * line is logged while the data folder does not exist yet, which is before the first saveConfig.
 */
public boolean isOriginal() {
    
	if (getVersion().equals(ver) && getWebsite().equals(url)) {
        
    	log(nP + "Make sure you are using the original builds! Get them at " + getWebsite());
        
        if(!plugin.getDataFolder().exists()) {
        	log(nP + "Thanks for installing " + name + "! Have Fun -Mapleworks");
        }
        
        return true;
    } else {
    	
        log(nP + "You are not using an original version of " + name);
        log(nP + "Please download at " + getWebsite());
        log(nP + name + " has been disabled");
        
        return false;
    }
}

public void LoadConfig(){
	FileConfiguration config = plugin.getConfig();
	// getInt gives 0 when the key is missing; the value is written back as a double and read again
	// as an int.
	gaM = config.getInt("LGive.Amount.Money");
	config.set("LGive.Amount.Money", (double) gaM);
	gaM = config.getInt("LGive.Amount.Money");
	
}

/**
 * Any text Integer cannot parse, such as "abc" or "2.5", maps to -1, so a typed "-1" looks the
 * same as bad input.
 */
public int stringToInt (String inp) {
	try  
	{  
	    return Integer.valueOf(inp);  
	} catch(NumberFormatException nfe) { 
	    return -1;  
	}  
}

}
