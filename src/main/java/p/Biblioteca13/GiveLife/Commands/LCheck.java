package p.Biblioteca13.GiveLife.Commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import p.Biblioteca13.GiveLife.API;

public class LCheck implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,String[] args) {
		
		API NAPI = new API();
		
		Player player = NAPI.toPlayer(sender);
		
		if (player == null) {
			sender.sendMessage(NAPI.eP+NAPI.msg_onlyPlayers);
			return false;
		}
		
		// No arguments checks the sender; any argument checks another player named by args[0].
		if (args.length == 0) {
			
			if (!NAPI.hasPermission(player, "GiveLife.LCheck.Self")){
				return false;
			}
			
			double playerHealth = player.getHealth();
			
			// Balance is shown only when setupEconomy found a provider.
			if (NAPI.Vault){
			
				player.sendMessage(NAPI.sP+NAPI.msg_lcheck1+playerHealth+NAPI.msg_lcheck2+NAPI.msg_lcheck3+NAPI.Eco.getBalance(player.getName())+"$");
			
			}else{
				
				player.sendMessage(NAPI.sP+NAPI.msg_lcheck1+playerHealth+NAPI.msg_lcheck2);
				
			}
			
			return true;
			
		}else if (args.length >= 1) {
			
			if (!NAPI.hasPermission(player, "GiveLife.LCheck.Others")) {
				return false;
			}
			
			Player target = player.getServer().getPlayer(args[0]);
			
			// getPlayer returns null for unknown or offline names, which isPlayerOnline treats as
			// offline.
			if (!NAPI.isPlayerOnline(target)){
				player.sendMessage(NAPI.eP+NAPI.msg_nullTarget);
				return false;
			}
			
			double targetHealth = target.getHealth();
			player.sendMessage(NAPI.sP+target.getDisplayName()+NAPI.msg_lcheck4+targetHealth+NAPI.msg_lcheck5);
			return true;
			
		}
		
		return false;	
		
	}
	
}
