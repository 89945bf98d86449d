/*
 * Toggles flight for the sender or, given a name, for another online player, and replies with
 * message texts read from the Main singleton. Permission "fly.use" gates the whole command, and
 * "fly.other" is also needed once any argument is given. A name that resolves to the sender is
 * handled like the no-argument case. The toggle depends on whether the player is flying right now,
 * not on whether flight is allowed.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDFly implements CommandExecutor
{
	
	/**
	 * The plugin reference is not kept; every message is fetched through Main.getInstance() when
	 * it is sent.
	 */
	public CMDFly(Main pl){}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
		
			Player player = (Player) sender;
			if(player.hasPermission("fly.use")){
				if(args.length == 0){
					if(player.isFlying()){
						player.setAllowFlight(false);
						player.setFlying(false);
						sender.sendMessage(Main.getInstance().ownFlyoff);
					}else{
						// Allow-flight is turned on before setFlying(true) because Bukkit refuses
						// to put a player in flight who is not allowed to fly.
						player.setAllowFlight(true);
						player.setFlying(true);
						sender.sendMessage(Main.getInstance().ownFlyon);
					}
				}else{
					// The lookup runs before the fly.other check, but its result is only used
					// after that check passes; null means no online player matched the name.
					Player p = Bukkit.getPlayer(args[0]);
					if(player.hasPermission("fly.other")){
						if(p != null){
							if(p.getUniqueId() == player.getUniqueId()){
								if(player.isFlying()){
									player.setAllowFlight(false);
									player.setFlying(false);
									sender.sendMessage(Main.getInstance().ownFlyoff);
								}else{
									player.setAllowFlight(true);
									player.setFlying(true);
									sender.sendMessage(Main.getInstance().ownFlyon);
								}
							}else{
								if(p.isFlying()){
									p.setAllowFlight(false);
									p.setFlying(false);
									player.sendMessage(Main.getInstance().otherFlyoff.replaceAll("%name%", p.getName()));
								}else{
									p.setAllowFlight(true);
									p.setFlying(true);
									player.sendMessage(Main.getInstance().otherFlyon.replaceAll("%name%", p.getName()));
								}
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
			sender.sendMessage("You can't use /fly here.");
			return true;
		}
	}
}
