/*
 * Teleports the sender to a named online player when the sender has "tp.use". With no argument it
 * prints tpusage, only the first argument is read, and a name with no match yields notOnline. The
 * confirmation tpgo has %name% replaced with the target's name.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDTP implements CommandExecutor 
{

  // Command: /tp
    
    public CMDTP(Main pl){}

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
        {
        
        if(sender instanceof Player)
        {
        
        Player player = (Player) sender;
        if(player.hasPermission("tp.use"))
        { 
            if(args.length == 0)
            {
                sender.sendMessage(Main.getInstance().tpusage);
            }
            else
            {  
                Player p = Bukkit.getPlayer(args[0]);
                if(p != null)
                {
                // teleport(Entity) moves the sender to where the target is at this moment; the
                // target is neither moved nor told.
                player.teleport(p);
                player.sendMessage(Main.getInstance().tpgo.replaceAll("%name%", p.getName()));
                }
                else
                {
                    player.sendMessage(Main.getInstance().notOnline);
                }
            }
        }else{
                player.sendMessage(Main.getInstance().noPermission);
        }
                // Returned after both success and failure, so Bukkit adds no usage output of its
                // own.
                return true;
    }else{
            sender.sendMessage("You can't use /tp here.");
            return true;
    }
 }
}
