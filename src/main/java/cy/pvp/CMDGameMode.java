/*
 * Sets the game mode of the sender or of a named online player. It accepts "1"/"creative",
 * "0"/"survival" and "2"/"adventure" in any letter case. Zero arguments, or three or more, print
 * the usage text; one argument changes the sender's own mode, and a second argument names a
 * target, which needs "gamemode.other". Each mode has its own block of the same shape, differing
 * only in the GameMode value and the own/other message fields. In the other-player texts, %name%
 * is replaced by the target's name.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDGameMode implements CommandExecutor
{

	// Command: /gamemode
	
	public CMDGameMode(Main pl){}
	
	/**
	 * Returns true on every path, so Bukkit never prints the command's registered usage string;
	 * usage feedback comes from usageGameMode instead.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			
			if (p.hasPermission("gamemode.use")){
				
				if (args.length == 0){
					sender.sendMessage(Main.getInstance().usageGameMode);
					return true;
				}
				
				// After this check args.length is 1 or 2, which is why the mode blocks below test
				// only those two counts.
				if (args.length >= 3){
					
					sender.sendMessage(Main.getInstance().usageGameMode);
					return true;
					
				}
				
				// equalsIgnoreCase lets "Creative" or "CREATIVE" match, and the numeric forms
				// follow Minecraft's game mode ids.
				if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative"))
				{
					
					if (args.length == 1){
						
						// The confirmation is sent just before the mode changes; both happen in
						// the same call, so the order has no visible effect.
						sender.sendMessage(Main.getInstance().ownGameModec);
						p.setGameMode(GameMode.CREATIVE);
						
					}else if (args.length == 2){
						
						if (p.hasPermission("gamemode.other")){
							
							Player t = Bukkit.getPlayer(args[1]);
							
							if (t != null){
																
								// A name that resolves to the sender takes the own-mode path, so
								// the sender gets the own message rather than the other-player
								// one.
								if (t.getUniqueId() == p.getUniqueId()){
									
									sender.sendMessage(Main.getInstance().ownGameModec);
									p.setGameMode(GameMode.CREATIVE);
									
								}else{
									
									sender.sendMessage(Main.getInstance().otherGameModec.replaceAll("%name%", t.getName()));
									t.setGameMode(GameMode.CREATIVE);
									
								}
								
							}else{
								p.sendMessage(Main.getInstance().notOnline);
							}
							
						}else{
							p.sendMessage(Main.getInstance().noPermission);
						}
						
					}
					
				}
				
				// These blocks are separate ifs rather than else-ifs; because the accepted words
				// differ, at most one of them can match a given first argument.
				if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival"))
				{
					
					if (args.length == 1){
						
						sender.sendMessage(Main.getInstance().ownGameModes);
						p.setGameMode(GameMode.SURVIVAL);
						
					}else if (args.length == 2){
						
						if (p.hasPermission("gamemode.other")){
							
							Player t = Bukkit.getPlayer(args[1]);
							
							if (t != null){
																
								if (t.getUniqueId() == p.getUniqueId()){
									
									sender.sendMessage(Main.getInstance().ownGameModes);
									p.setGameMode(GameMode.SURVIVAL);
									
								}else{
									
									sender.sendMessage(Main.getInstance().otherGameModes.replaceAll("%name%", t.getName()));
									t.setGameMode(GameMode.SURVIVAL);
									
								}
								
							}else{
								p.sendMessage(Main.getInstance().notOnline);
							}
							
						}else{
							p.sendMessage(Main.getInstance().noPermission);
						}
						
					}
					
				}
				
				if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure"))
				{
					
					if (args.length == 1){
						
						sender.sendMessage(Main.getInstance().ownGameModea);
						p.setGameMode(GameMode.ADVENTURE);
						
					}else if (args.length == 2){
						
						if (p.hasPermission("gamemode.other")){
							
							Player t = Bukkit.getPlayer(args[1]);
							
							if (t != null){
																
								if (t.getUniqueId() == p.getUniqueId()){
									
									sender.sendMessage(Main.getInstance().ownGameModea);
									p.setGameMode(GameMode.ADVENTURE);
									
								}else{
									
									sender.sendMessage(Main.getInstance().otherGameModea.replaceAll("%name%", t.getName()));
									t.setGameMode(GameMode.ADVENTURE);
									
								}
								
							}else{
								p.sendMessage(Main.getInstance().notOnline);
							}
							
						}else{
							p.sendMessage(Main.getInstance().noPermission);
						}
						
					}
					
				}
				
			}else{
				p.sendMessage(Main.getInstance().noPermission);
			}
			
			return true;
			
		}else{
			sender.sendMessage("You can't use /gamemode here.");
			return true;
		}
		
	}
	
}
