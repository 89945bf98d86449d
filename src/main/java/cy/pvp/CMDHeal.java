/*
 * Restores health and food to 20 for the sender or for a named online player. "heal.use" gates the
 * command, and "heal.other" is also needed when a name is given. A name that resolves to the
 * sender gets the same result and message as no argument, and a name with no online match gets the
 * notOnline text.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDHeal implements CommandExecutor
{
	
	public CMDHeal(Main pl){}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
		
			Player player = (Player) sender;
			if(player.hasPermission("heal.use")){
				if(args.length == 0){
					// 20.0 health is ten hearts and 20 is a full food bar; saturation is not
					// changed.
					player.setHealth(20.0);
					player.setFoodLevel(20);
					sender.sendMessage(Main.getInstance().healme);
				}else{
					Player p = Bukkit.getPlayer(args[0]);
					if(player.hasPermission("heal.other")){
						if(p != null){
							if(p.getUniqueId() == player.getUniqueId()){
								player.setHealth(20.0);
								player.setFoodLevel(20);
								sender.sendMessage(Main.getInstance().healme);
							}else{
								p.setHealth(20.0);
								p.setFoodLevel(20);
								player.sendMessage(Main.getInstance().healother.replaceAll("%name%", p.getName()));
							}
						}else{
							player.sendMessage(Main.getInstance().notOnline);
						}
					}else{
						player.sendMessage(Main.getInstance().noPermission);
					}
				}
			}else{
				player.sendMessage(Main.getInstance().noPermission);
			}
			return true;
		}else{
			sender.sendMessage("You can't use /heal here.");
			return true;
		}
	}
}
