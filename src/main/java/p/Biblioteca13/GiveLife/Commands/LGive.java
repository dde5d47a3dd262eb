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
		
		// Extra arguments beyond the first two are ignored.
		if (args.length < 2) {
			player.sendMessage(api.eP+api.msg_lgiveUsage);
			return false;
		}else if (args.length >= 2) {
	    	
	    	Player t = player.getServer().getPlayer(args[0]);
	    	
	    	if (!api.isPlayerOnline(t)){
				player.sendMessage(api.eP+api.msg_nullTarget);
				return false;
			}
	    	
	    	if (t.equals(player)){
	    		player.sendMessage(api.eP+api.msg_lgiveErr1);
	    		return false;
	    	}
	    	
	    	int hpp = api.stringToInt(args[1].toString());
	    	
	    	// Any non-integer text, such as "2.5", is rejected here; stringToInt's -1 marks a
	    	// parse failure.
	    	if (hpp == -1) {
	    		player.sendMessage(api.eP+api.msg_onlyNumeric);
	    		return false;
	    	}
	    	
	        double Php = player.getHealth();
	        double Thp = t.getHealth();
	        
	        if ((hpp <= 0) || (hpp >= 20)){
	        	player.sendMessage(api.eP+"The amount needs to be more than 0 and less than 20");
	    		return false;
	        }
	        
	        
			// The giver must keep more than 1 health; with 5 health, giving 5 is refused further
			// down, while giving 4 leaves 1.
			if (Php <= 1){
				player.sendMessage(api.eP+"You don't have enough life");
				return false;
			}
			
			if (Thp >= 20) {
				player.sendMessage(api.eP+t.getDisplayName()+api.sC+" already has full life points");
				t.sendMessage(api.sP+player.getDisplayName()+api.sC+" tried to give you life, but you're full");
				return false;
			}
			
			if (Php < hpp) {
				player.sendMessage(api.eP+"You only have "+Php+" life points, can't give "+hpp);
	    		return false;
			}
	        
	        // Caps the target at 20; with 15 health, at most 5 can be given.
	        if (Thp + hpp > 20){
	        	player.sendMessage(api.eP+"The Target can't have more life that he can hold");
	        	return false;
	        }
	        
	        if (Php == hpp){
	        	player.sendMessage(api.eP+"You can't give all your life");
	        	return false;
	        }
	        
	        if (api.Vault){
	        	
	        	// Money is withdrawn before any health changes, so a failed payment leaves both
	        	// players untouched.
	        	EconomyResponse er = api.Eco.withdrawPlayer(player.getName(), api.gaM);
	        	
	        	if (er.transactionSuccess()) {
	        		
	        		player.setHealth(Php-hpp);
			    	player.sendMessage(api.sP+"You paid "+api.gaM+" and gave "+hpp+" life point(s) to "+t.getDisplayName());
					
			    	t.setHealth(Thp+hpp);
			    	t.sendMessage(api.sP+"You got "+hpp+" life point(s) from "+player.getDisplayName());
					
			    	return true;

	        	} else {
			    	
	        		player.sendMessage(api.eP+"You need "+api.gaM+" of money to issue the command, you have "+api.Eco.getBalance(player.getName())+"$");
					
			    	return false;
			    	
				}
	        	
	        }
		    
	        player.setHealth(Php-hpp);
	    	player.sendMessage(api.sP+"You gave "+hpp+" life point(s) to "+t.getDisplayName());
			
	    	t.setHealth(Thp+hpp);
	    	t.sendMessage(api.sP+"You got "+hpp+" life point(s) from "+player.getDisplayName());
			
	        return true;
	        
	      
	    }else{
	    	
	    	return false;
	    }
		
	}

}
