// Bukkit stand-in: Steve.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();

	public void sendMessage(String message){ System.out.println("Steve reads: "+message); }
	public void playSound(Location l, Sound sound, float volume, float pitch){ System.out.println("Steve hears "+sound); }
	/**
	 * A fixed eye position, whereas Bukkit's follows the player.
	 */
	public Location getEyeLocation(){ return new Location(Bukkit.getWorld("world"), 0, 65.6, 0); }
	public PlayerInventory getInventory(){ return inventory; }
	public ItemStack getItemInHand(){ return inventory.getItemInHand(); }
}
