/*
 * One fountain and its effect: a repeating task started by handler() throws a random baking
 * ingredient out of the cake block every 3 ticks until active turns false. State lives in the
 * plugin config under fountain.<name>.location and fountain.<name>.pickup, written by saveToFile
 * and cleared by delete. The name-only constructor reads those keys, but drops start only once
 * handler() is called.
 */
package de.minevik.cakefountain.main;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class CakeFountain {

	private Location location;
	private boolean pickup = false; // pickup or despawn?
	private Random generator = new Random();
	/**
	 * The drop task reads this on every run and cancels itself once it is false; saveToFile also
	 * writes nothing then.
	 */
	private boolean active = true;
	private String name = "Fountain";
	
	public CakeFountain(Location l, boolean pickup, String name){
		location = l;
		this.pickup = pickup;
		this.name = name;
		handler();
	}
	
	public CakeFountain(String name){
		this.name = name;
		loadFromFile();
	}
	
	
	public boolean getPickup(){
		return pickup;
	}
	
	public Location getLocation(){
		return location;
	}
	
	public String getName(){
		return name;
	}
	
	public void handler(){
		new BukkitRunnable(){
			List<Material> materials = Arrays.asList(Material.MILK_BUCKET,Material.EGG,Material.WHEAT,Material.SUGAR);
			
			@Override
			public void run() {
				if(!active){
					cancel();
					return;
				}
				// Shuffling and then taking the first element picks one of the four ingredients at
				// random.
				Collections.shuffle(materials);
				double x = generator.nextDouble();
				double z = generator.nextDouble();
				// Each axis gets a value between -1 and 1. Halved below, the sideways speed per
				// axis stays under 0.5, while the upward speed is fixed at 0.5.
				if(generator.nextBoolean()){
					x *= -1;
				}
				if(generator.nextBoolean()){
					z *= -1;
				}
				final Item item = location.getWorld().dropItem(location.clone().add(0.5, 0.75, 0.5), new ItemStack(materials.get(0)));
				item.getWorld().playEffect(item.getLocation(), Effect.SMOKE, 5);
                item.getWorld().playSound(item.getLocation(), Sound.ITEM_PICKUP, 1.0F, 1.0F);
				item.setVelocity(new Vector(x/2,0.5,z/2));
				if(!getPickup()){
					// Non-pickup items cannot be collected. A watcher checking every 2 ticks
					// removes each one when it lands, or at the latest on its 21st run, 40 ticks
					// after the drop.
					item.setPickupDelay(Integer.MAX_VALUE);
					new BukkitRunnable(){
						int time = 0;
						@Override
						public void run() {
							++time;
							if(item.isDead()){
								cancel();
								return;
							}
							if(item.isOnGround() || time > 20){ // on the ground or more than 20 runs passed?
								item.getWorld().playSound(item.getLocation(), Sound.ITEM_PICKUP, 1.0F, 1.0F);
								item.remove();
								cancel();
							}
						}
						
					}.runTaskTimer(Main.plugin, 0, 2);
				}
			}
			
		}.runTaskTimer(Main.plugin, 0, 3);
	}
	
	public void delete() {
		// Clearing active stops drops on the task's next run. Nulling the keys means loadFountains
		// will no longer find this fountain.
		active = false;
		Main.plugin.getConfig().set("fountain."+getName()+".location", null);
		Main.plugin.getConfig().set("fountain."+getName()+".pickup", null);
		Main.plugin.saveConfig();
	}

	public void saveToFile(){
		if(!active){return;}
		Main.plugin.getConfig().set("fountain."+getName()+".location", getLocationAsString());
		Main.plugin.getConfig().set("fountain."+getName()+".pickup", getPickup());
		Main.plugin.saveConfig();
	}
	
	public void loadFromFile(){
		location = getLocationFromString(Main.plugin.getConfig().getString("fountain."+getName()+".location"));
		pickup = Main.plugin.getConfig().getBoolean("fountain."+getName()+".pickup");
		active = true;
	}
	
	
	private String getLocationAsString(){
		// Only block coordinates are stored, for example "world;10;64;-3", which
		// getLocationFromString splits on ";" back into a world and three numbers.
		return new StringBuilder()
			.append(location.getWorld().getName()).append(";")
			.append(location.getBlockX()).append(";")
			.append(location.getBlockY()).append(";")
			.append(location.getBlockZ()).toString();
	}
	
	private Location getLocationFromString(String location){
		String[] parts = location.split(";");
		return new Location(Bukkit.getWorld(parts[0]), Double.parseDouble(parts[1]),Double.parseDouble(parts[2]),Double.parseDouble(parts[3]));
	}
}
