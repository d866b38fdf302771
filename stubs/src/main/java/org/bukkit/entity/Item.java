// Bukkit stand-in: it flies under gravity till it falls to the floor of its block.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class Item {
	private final Location location;
	private final ItemStack stack;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean onGround, dead;

	public Item(Location location, ItemStack stack){
		this.location = location;
		this.stack = stack;
		int floor = location.getBlockY();
		new BukkitRunnable(){
			@Override
			public void run(){
				location.add(velocity.x, velocity.y, velocity.z);
				velocity.y -= 0.04;
				// Lands on the floor of the block it was dropped in; Bukkit items collide with
				// real blocks instead.
				if(location.getY() <= floor){
					location.add(0, floor - location.getY(), 0);
					onGround = true;
				}
				if(onGround || dead){cancel();}
			}
		}.runTaskTimer(null, 1, 1);
	}

	public World getWorld(){ return location.getWorld(); }
	public Location getLocation(){ return location.clone(); }
	public void setVelocity(Vector velocity){ this.velocity = velocity; }
	public void setPickupDelay(int ticks){} // no one picks items up here
	public boolean isOnGround(){ return onGround; }
	public boolean isDead(){ return dead; }
	public void remove(){ dead = true; System.out.println("removed "+stack.getType()+" at "+location); }
}
