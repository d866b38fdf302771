// Bukkit stand-in: the first item is in hand.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	private final List<ItemStack> items = new ArrayList<>();

	/**
	 * Never merges or refuses items, unlike Bukkit's addItem, which returns leftovers.
	 */
	public void addItem(ItemStack item){ items.add(item); System.out.println("Steve gets "+item.getType()+" "+item.getItemMeta().getDisplayName()); }
	public ItemStack getItemInHand(){ return items.isEmpty() ? null : items.get(0); }
	public void removeItemInHand(){ items.remove(0); }
}
