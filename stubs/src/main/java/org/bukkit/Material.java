// Bukkit stand-in
package org.bukkit;

/**
 * Only six constants, unlike Bukkit's full list.
 */
public enum Material {
	CAKE, CAKE_BLOCK, MILK_BUCKET, EGG, WHEAT, SUGAR
}
