/*
 * Handles /lgive <player> <amount>, moving health from the sending player to another online
 * player. Checks run in this order: player sender, permission, argument count, target online and
 * not the sender, numeric amount, then health limits. The first failure sends a message and
 * returns false. With Vault on, the configured fee is withdrawn before any health changes, and a
 * failed withdrawal leaves both players untouched.
 */
package p.Biblioteca13.GiveLife.Commands;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import p.Biblioteca13.GiveLife.API;

public class LGive implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		API api = new API();
		
		Player player = api.toPlayer(sender);
		
		if (player == null){
			sender.sendMessage(api.eP+api.msg_onlyPlayers);
			return false;
		}
		
		if (!api.hasPermission(player,"GiveLife.LGive")){			
			return false;
		}
		
		if (args.length < 2) {
			player.sendMessage(api.eP+api.msg_lgiveUsage);
			return false;
		}else if (args.length >= 2) {
	    	
	    	Player target = player.getServer().getPlayer(args[0]);
	    	
	    	if (!api.isPlayerOnline(target)){
				player.sendMessage(api.eP+api.msg_nullTarget);
				return false;
			}
	    	
	    	if (target.equals(player)){
	    		player.sendMessage(api.eP+api.msg_lgiveErr1);
	    		return false;
	    	}
	    	
	    	int amount = api.stringToInt(args[1]);
	    	
	    	// Also catches a typed "-1", since stringToInt uses -1 for text it cannot parse.
	    	if (amount == -1) {
	    		player.sendMessage(api.eP+api.msg_onlyNumeric);
	    		return false;
	    	}
	    	
	        double playerHealth = player.getHealth();
	        double targetHealth = target.getHealth();
	        
	        // Allowed amounts are 1 to 19.
	        if ((amount <= 0) || (amount >= 20)){
	        	player.sendMessage(api.eP+"The amount needs to be more than 0 and less than 20");
	    		return false;
	        }
	        
	        
			// A giver at 1 health or less is refused whatever the amount.
			if (playerHealth <= 1){
				player.sendMessage(api.eP+"You don't have enough life");
				return false;
			}
			
			if (targetHealth >= 20) {
				player.sendMessage(api.eP+target.getDisplayName()+api.sC+" already has full life points");
				target.sendMessage(api.sP+player.getDisplayName()+api.sC+" tried to give you life, but you're full");
				return false;
			}
			
			if (playerHealth < amount) {
				player.sendMessage(api.eP+"You only have "+playerHealth+" life points, can't give "+amount);
	    		return false;
			}
	        
	        // Example: a target at 16 with amount 5 reaches 21 and is rejected; amount 4 reaches
	        // exactly 20 and is allowed.
	        if (targetHealth + amount > 20){
	        	player.sendMessage(api.eP+"The Target can't have more life that he can hold");
	        	return false;
	        }
	        
	        // Together with the check above, the giver always keeps more than 0 health: at 6
	        // health, 6 is refused and 5 is allowed.
	        if (playerHealth == amount){
	        	player.sendMessage(api.eP+"You can't give all your life");
	        	return false;
	        }
	        
	        // Both outcomes of this branch return, so the free transfer below runs only when Vault
	        // is off.
	        if (api.Vault){
	        	
	        	EconomyResponse er = api.Eco.withdrawPlayer(player.getName(), api.gaM);
	        	
	        	if (er.transactionSuccess()) {
	        		
	        		player.setHealth(playerHealth-amount);
			    	player.sendMessage(api.sP+"You paid "+api.gaM+" and gave "+amount+" life point(s) to "+target.getDisplayName());
					
			    	target.setHealth(targetHealth+amount);
			    	target.sendMessage(api.sP+"You got "+amount+" life point(s) from "+player.getDisplayName());
					
			    	return true;

	        	} else {
			    	
	        		player.sendMessage(api.eP+"You need "+api.gaM+" of money to issue the command, you have "+api.Eco.getBalance(player.getName())+"$");
					
			    	return false;
			    	
				}
	        	
	        }
		    
	        player.setHealth(playerHealth-amount);
	    	player.sendMessage(api.sP+"You gave "+amount+" life point(s) to "+target.getDisplayName());
			
	    	target.setHealth(targetHealth+amount);
	    	target.sendMessage(api.sP+"You got "+amount+" life point(s) from "+player.getDisplayName());
			
	        return true;
	        
	      
	    }else{
	    	
	    	return false;
	    }
		
	}

}
