/*
 * Shows a block of status lines about the sender or, with "infov.other", about a named online
 * player: experience level, coordinates, world name and game mode. Each line joins a label from
 * the Main singleton with the value, which §f colours white. More than one argument prints
 * usageInfo and stops. A name that resolves to the sender uses the own title instead of the
 * other-player title with %name% filled in, and replies go to the sender even when they describe
 * someone else.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDInfov implements CommandExecutor 
{
	
	//infov [username]
	
	public CMDInfov(Main pl){}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (p.hasPermission("infov.use"))
			{
				
				// This early return leaves only the 0- and 1-argument cases for the two blocks
				// below.
				if (args.length >= 2)
				{
					sender.sendMessage(Main.getInstance().usageInfo);
					return true;
				}
				
				if (args.length == 0)
				{
					
					p.sendMessage(Main.getInstance().ownInfotittle);
					// getLevel is the experience level, not health or any rank.
					p.sendMessage(Main.getInstance().infoLevel + " §f" + p.getLevel());
					// Coordinates are printed as raw doubles, for example "(X: 12.5 Y: 64.0 Z:
					// -3.25)", with no rounding.
					p.sendMessage(Main.getInstance().infoLocation + " §f(X: " + p.getLocation().getX() + " Y: " + p.getLocation().getY() + " Z: " + p.getLocation().getZ() + ")");
					p.sendMessage(Main.getInstance().infoWorld + " §f" + p.getWorld().getName());
					// The GameMode enum prints as its constant name, such as SURVIVAL or CREATIVE.
					p.sendMessage(Main.getInstance().infoGameMode + " §f" + p.getGameMode());
					
				}
				
				if (args.length == 1)
				{
					
					if (p.hasPermission("infov.other"))
					{
						
						Player t = Bukkit.getPlayer(args[0]);
						
						if (t != null){
							
							if (p.getUniqueId() == t.getUniqueId()){
								
								p.sendMessage(Main.getInstance().ownInfotittle);
                                p.sendMessage(Main.getInstance().infoLevel + " §f" + p.getLevel());
                                p.sendMessage(Main.getInstance().infoLocation + " §f(X: " + p.getLocation().getX() + " Y: " + p.getLocation().getY() + " Z: " + p.getLocation().getZ() + ")");
                                p.sendMessage(Main.getInstance().infoWorld + " §f" + p.getWorld().getName());
                                p.sendMessage(Main.getInstance().infoGameMode + " §f" + p.getGameMode());
								
							}else{
								
								// The title uses the target's name through %name%, and every line
								// below reads its value from t instead of p.
								p.sendMessage(Main.getInstance().otherInfotittle.replaceAll("%name%", t.getName()));
                                p.sendMessage(Main.getInstance().infoLevel + " §f" + t.getLevel());
                                p.sendMessage(Main.getInstance().infoLocation + " §f(X: " + t.getLocation().getX() + " Y: " + t.getLocation().getY() + " Z: " + t.getLocation().getZ() + ")");
                                p.sendMessage(Main.getInstance().infoWorld + " §f" + t.getWorld().getName());
                                p.sendMessage(Main.getInstance().infoGameMode + " §f" + t.getGameMode());
								
							}
							
						}else{
							p.sendMessage(Main.getInstance().notOnline);
						}
						
					}else{
						p.sendMessage(Main.getInstance().noPermission);
					}

				}
				
			}else{
				p.sendMessage(Main.getInstance().noPermission);
			}
			
			return true;
			
		}else{
			sender.sendMessage("You can't use /infov here.");
			return true;
		}
		
	}

}
