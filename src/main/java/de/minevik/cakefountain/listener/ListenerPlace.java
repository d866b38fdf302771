/*
 * Turns a placed cake into a running fountain when the held cake carries the display name format
 * built by /cf, and adds that fountain to the shared list.
 */
package de.minevik.cakefountain.listener;

import de.minevik.cakefountain.main.CakeFountain;
import de.minevik.cakefountain.main.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class ListenerPlace implements Listener {
	
	@EventHandler
	public void onCreateFountain(final BlockPlaceEvent e){
		Player p = e.getPlayer();
		if(e.getBlockPlaced().getType() == Material.CAKE_BLOCK && p.getItemInHand().hasItemMeta() &&
				p.getItemInHand().getItemMeta().getDisplayName() != null){
			String name = p.getItemInHand().getItemMeta().getDisplayName();
			if(name.endsWith("§9")){ // verify name tag
				// A "§a" start means pickup, so "§aParty§9" yields pickup true and name "Party" at
				// the placed block's location.
				Main.fountains.add(new CakeFountain(e.getBlockPlaced().getLocation(),name.startsWith("§a"),ChatColor.stripColor(name)));
				// fountain created with the color code (pickup true/false). We delete the color code with ChatColor.strip
				p.sendMessage(Main.prefix+"New CakeFountain created successfully!");
			}
		}
	}
}
