/*
 * Reports network latency for the sender or, with "ping.other", for a named online player, by
 * reading the ping field on the server's internal player entity. The texts come from the Main
 * singleton: ownPing fills %ping%, and otherPing fills both %ping% and %name%. Two or more
 * arguments print usagePing, and an unknown name yields notOnline.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class CMDPing implements CommandExecutor 
{
	
	//ping [username]
	
	public CMDPing(Main pl){}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (p.hasPermission("ping.use"))
			{
				
				if (args.length >= 2)
				{
					sender.sendMessage(Main.getInstance().usagePing);
					return true;
				}
				
				if (args.length == 0)
				{
					
					// String.valueOf turns the int latency into text, so a ping of 42 becomes "42"
					// in place of %ping%.
					p.sendMessage(Main.getInstance().ownPing.replaceAll("%ping%", String.valueOf(CMDPing.getPing(p))));
					
				}
				
				if (args.length == 1)
				{
					
					if (p.hasPermission("ping.other"))
					{
						
						Player t = Bukkit.getPlayer(args[0]);
						
						if (t != null){
							
							if (p.getUniqueId() == t.getUniqueId()){
								
								p.sendMessage(Main.getInstance().ownPing.replaceAll("%ping%", String.valueOf(CMDPing.getPing(p))));
								
							}else{
								
								// The two placeholders are replaced one after the other: the ping
								// value first, then the target's name.
								p.sendMessage(Main.getInstance().otherPing.replaceAll("%ping%", String.valueOf(CMDPing.getPing(t))).replaceAll("%name%", t.getName()));
																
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
			sender.sendMessage("You can't use /ping here.");
			return true;
		}
		
	}
	
	/**
	 * Casts to CraftPlayer and reads the raw ping of its handle entity. This ties the code to a
	 * CraftBukkit server whose internals live in the v1_7_R4 package; a Player from any other
	 * implementation fails the cast with a ClassCastException.
	 */
	@SuppressWarnings("deprecation")
	public static int getPing(Player p) {
		
		return ((CraftPlayer)p).getHandle().ping;
		
	}

}
