/*
 * Handles /lcheck for players only. With no arguments it shows the sender's own health, plus their
 * Vault balance when economy is on. With a name it shows that online player's health. Each branch
 * checks its own permission, and each failure sends an error and returns false.
 */
package p.Biblioteca13.GiveLife.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import p.Biblioteca13.GiveLife.API;

public class LCheck implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		API api = new API();
		
		Player player = api.toPlayer(sender);
		
		if (player == null) {
			sender.sendMessage(api.eP+api.msg_onlyPlayers);
			return false;
		}
		
		if (args.length == 0) {
			
			if (!api.hasPermission(player, "GiveLife.LCheck.Self")){
				return false;
			}
			
			double playerHealth = player.getHealth();
			
			// Set once during enable by setupEconomy and shared through the static field.
			if (api.Vault){
			
				player.sendMessage(api.sP+api.msg_lcheck1+playerHealth+api.msg_lcheck2+api.msg_lcheck3+api.Eco.getBalance(player.getName())+"$");
			
			}else{
				
				player.sendMessage(api.sP+api.msg_lcheck1+playerHealth+api.msg_lcheck2);
				
			}
			
			return true;
			
		}else if (args.length >= 1) {
			
			if (!api.hasPermission(player, "GiveLife.LCheck.Others")) {
				return false;
			}
			
			// Only the first argument is used; any further ones are ignored.
			Player target = player.getServer().getPlayer(args[0]);
			
			if (!api.isPlayerOnline(target)){
				player.sendMessage(api.eP+api.msg_nullTarget);
				return false;
			}
			
			double targetHealth = target.getHealth();
			player.sendMessage(api.sP+target.getDisplayName()+api.msg_lcheck4+targetHealth+api.msg_lcheck5);
			return true;
			
		}
		
		return false;	
		
	}
	
}
