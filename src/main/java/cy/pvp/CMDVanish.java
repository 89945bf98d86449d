/*
 * Runs /vanish for players: it checks vanish.use, and also vanish.other when a name is given, then
 * toggles whether the sender or the named online player is hidden. It replies with a message read
 * from Main.getInstance(). The toggle keeps the hidden players' UUIDs in a set owned by this
 * executor, and it hides or shows the target for every other player online at that moment.
 */
package cy.pvp;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /vanish [player]: toggles whether the sender, or the named player, is hidden from every
 * other online player.
 */
public class CMDVanish implements CommandExecutor
{
	
	/**
	 * UUIDs of the players this executor has hidden; a UUID stays here from the toggle that hid
	 * its player until the toggle that shows him again.
	 */
	private final Set<UUID> vanished = new HashSet<UUID>();

	public CMDVanish(Main pl){}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player){
		
			Player player = (Player) sender;
			if(player.hasPermission("vanish.use")){
				// Only zero or one argument gets past this check.
				if(args.length >= 2){
					player.sendMessage(Main.getInstance().usageVanish);
				}else if(args.length == 0){
					sender.sendMessage(toggle(player) ? Main.getInstance().ownvanishon : Main.getInstance().ownvanishoff);
				}else{
					Player p = Bukkit.getPlayer(args[0]);
					if(player.hasPermission("vanish.other")){
						if(p != null){
							// Naming yourself gives the same own-vanish messages as typing no
							// argument.
							if(p.getUniqueId() == player.getUniqueId()){
								sender.sendMessage(toggle(player) ? Main.getInstance().ownvanishon : Main.getInstance().ownvanishoff);
							}else{
								String message = toggle(p) ? Main.getInstance().othervanishon : Main.getInstance().othervanishoff;
								player.sendMessage(message.replaceAll("%name%", p.getName()));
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
			// True in every branch, so the server is never asked to show the command's usage for a
			// false result.
			return true;
		}else{
			sender.sendMessage("You can't use /vanish here.");
			return true;
		}
	}

	/**
	 * Hides the target from every other online player if he was shown, else shows him again, and
	 * returns whether he is hidden now.
	 */
	private boolean toggle(Player target){
		// add returns false when the UUID was already in the set, meaning the target was hidden,
		// so he is removed and shown again.
		boolean hide = vanished.add(target.getUniqueId());
		if(!hide){
			vanished.remove(target.getUniqueId());
		}
		// The target himself is skipped, so his own list of hidden players stays unchanged.
		for(Player other : Bukkit.getOnlinePlayers()){
			if(other.getUniqueId() != target.getUniqueId()){
				if(hide){
					other.hidePlayer(target);
				}else{
					other.showPlayer(target);
				}
			}
		}
		return hide;
	}
}
