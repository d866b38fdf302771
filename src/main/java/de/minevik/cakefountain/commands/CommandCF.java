/*
 * Handles /cf for players only. Two arguments hand out a cake whose coloured display name encodes
 * the fountain name and pickup flag. One argument deletes fountains by name, and anything else
 * prints usage.
 */
package de.minevik.cakefountain.commands;

import de.minevik.cakefountain.main.CakeFountain;
import de.minevik.cakefountain.main.Main;

import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CommandCF implements CommandExecutor {

	
	@Override
	public boolean onCommand(final CommandSender sender, final Command cmd, final String cmdLabel, final String[] args) {
		// Non-players get no reply, and returning true keeps Bukkit from printing its own usage
		// text.
		if(!(sender instanceof Player)){return true;}
		Player p = (Player) sender;
		
		if(args.length == 2){
			String name= args[0];
			// parseBoolean is true only for "true" in any case, so any other word makes a
			// non-pickup fountain; for example, "Party true" gives "§aParty§9".
			boolean pickup = Boolean.parseBoolean(args[1]);
			String displayname =(pickup?"§a":"§c")+name+"§9"; 
			// the colour codes of the display name carry the pickup flag and mark the cake as a fountain
			ItemStack cake = new ItemStack(Material.CAKE);
			ItemMeta iCake = cake.getItemMeta();
			iCake.setDisplayName(displayname);
			cake.setItemMeta(iCake);
			p.getInventory().addItem(cake);
			p.playSound(p.getEyeLocation(), Sound.LEVEL_UP, 1, 1);
			p.sendMessage(Main.prefix+"Hmmm... Your cake is ready!");
		} else if (args.length == 1){
			String name= args[0];
			// Iterating a copy lets the shared list shrink inside the loop. Every name matching
			// case-insensitively is deleted, and an unknown name sends nothing.
			for(CakeFountain fountain:new ArrayList<>(Main.fountains)){
				if(fountain.getName().equalsIgnoreCase(name)){
					fountain.delete();
					Main.fountains.remove(fountain);
					p.sendMessage(Main.prefix+"CakeFountain deleted.");
				}
			}
			
		} else {
			p.sendMessage("§7CakeFountain Command:");
			p.sendMessage("§7/cf <name of fountain> <pickup (true/false)> - Create new CakeFountain");
			p.sendMessage("§7/cf <name of fountain> - Delete CakeFountain");
		}
		return true;
	}
}
