/*
 * Pulls a named online player to the sender's location when the sender has "tphere.use". No
 * argument prints tphereusage, and only the first argument is read. After a move two messages go
 * out: the sender gets tptome with %name% as the target, and the target gets tpme with %me% as the
 * sender.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDTPhere implements CommandExecutor 
{

  // Command: /tphere
    
    public CMDTPhere(Main pl){}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
        {
        
        if(sender instanceof Player)
        {
        Player player = (Player) sender;
        if(player.hasPermission("tphere.use"))
        { 
            if(args.length == 0)
            {
                sender.sendMessage(Main.getInstance().tphereusage);
            }
            else
            {  
                Player p = Bukkit.getPlayer(args[0]);
                if(p != null)
                {
                // The sender's location is read when this line runs, so the target lands where the
                // sender stands at that moment, facing the same way.
                p.teleport(player.getLocation());
                player.sendMessage(Main.getInstance().tptome.replaceAll("%name%", p.getName()));
                p.sendMessage(Main.getInstance().tpme.replaceAll("%me%", player.getName()));
                }
                else
                {
                    player.sendMessage(Main.getInstance().notOnline);
                }
            }
        }else{
                player.sendMessage(Main.getInstance().noPermission);
        }
                return true;
        }else{
            sender.sendMessage("You can't use /tphere here.");
            return true;
        }
    }
}
