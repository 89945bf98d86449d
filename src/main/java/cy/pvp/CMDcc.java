/*
 * Clears chat by sending 160 empty lines, then a notice naming who cleared it. With no argument,
 * the blank lines and ccglobal go out as broadcasts. With a name and "cc.other", they go only to
 * that player, who receives ccme while the sender gets ccmsgother. "cc.use" gates everything, two
 * or more arguments print usagecc, and a name with no match yields notOnline.
 */
package cy.pvp;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDcc implements CommandExecutor 
{
		
    //cc [username]
    
    public CMDcc(Main pl){}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
    {
        
        if(sender instanceof Player)
        {
            Player player = (Player) sender;
            if (player.hasPermission("cc.use"))
            {
                
                if (args.length >= 2)
                {
                    player.sendMessage(Main.getInstance().usagecc);
                }
                else
                {

                    if (args.length == 0)
                    {
                        // The 160 blank lines scroll earlier messages up out of the chat window
                        // before the notice arrives.
                        for (int i = 0; i < 160; i++) {
                            Bukkit.broadcastMessage("");
                        }
                        // %name% is replaced with the sender's name so every reader of the
                        // broadcast sees who cleared the chat.
                        Bukkit.broadcastMessage(Main.getInstance().ccglobal.replaceAll("%name%", player.getName()));
                        // Returning here keeps the single-target code below from running on an
                        // empty args array, where args[0] would throw.
                        return true;
                    }

                    Player p2 = Bukkit.getPlayer(args[0]);
                    if (player.hasPermission("cc.other"))
                    {
                        if (p2 != null)
                        {
                            // Only the target's chat is filled with blank lines here; the sender's
                            // own chat stays as it was.
                            for (int i = 0; i < 160; i++) {
                                p2.sendMessage("");
                            }
                            p2.sendMessage(Main.getInstance().ccme.replaceAll("%me%", player.getName()));
                            player.sendMessage(Main.getInstance().ccmsgother.replaceAll("%name%", p2.getName()));
                            return true;
                        }
                        else
                        {
                            player.sendMessage(Main.getInstance().notOnline);
                        }
                    }
                    else
                    {
                        player.sendMessage(Main.getInstance().noPermission);
                    }
                }
            }else{
                player.sendMessage(Main.getInstance().noPermission);
            }
            return true;
        }else{
            sender.sendMessage("You can't use /cc here.");
            return true;
        }
    }
}
