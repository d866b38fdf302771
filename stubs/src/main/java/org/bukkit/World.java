// Bukkit stand-in: prints what a player sees and hears.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Methods only print instead of acting in the world, unlike Bukkit.
 */
public class World {
	private final String name;

	World(String name){ this.name = name; }
	public String getName(){ return name; }
	public void playEffect(Location l, Effect effect, int data){ System.out.println("effect "+effect+" at "+l); }
	public void playSound(Location l, Sound sound, float volume, float pitch){ System.out.println("sound "+sound+" at "+l); }
	public Item dropItem(Location l, ItemStack stack){ System.out.println("drop "+stack.getType()+" at "+l); return new Item(l.clone(), stack); }
}
