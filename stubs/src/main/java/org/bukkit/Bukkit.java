// Bukkit stand-in, and the server: one world, Steve, ticks, a console on standard input.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public final class Bukkit {
	private static World world;
	public static Player player;
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	public static World getWorld(String name){ return world.getName().equals(name) ? world : null; }
	public static PluginManager getPluginManager(){ return pluginManager; }

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		for(String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");){console(line);}
		stop();
	}

	public static void start() throws Exception {
		world = new World("world");
		player = new Player();
		pluginManager = new PluginManager();
		plugin = JavaPlugin.load();
		plugin.onEnable();
	}

	public static void stop(){ plugin.onDisable(); BukkitRunnable.cancelAll(); }

	public static void console(String line) throws Exception {
		String[] words = line.trim().split(" +");
		if(words[0].equals("tick")){
			for(int i = Integer.parseInt(words[1]); i > 0; i--){BukkitRunnable.tick();}
		}else if(words[0].equals("place") && player.getItemInHand() != null){
			ItemStack hand = player.getItemInHand();
			Location location = new Location(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
			pluginManager.callEvent(new BlockPlaceEvent(new Block(hand.getType() == Material.CAKE ? Material.CAKE_BLOCK : hand.getType(), location), player));
			// The item always leaves the hand, whereas Bukkit keeps it if the place event is
			// cancelled.
			player.getInventory().removeItemInHand();
		}else{
			Command command = plugin.getCommand(words[0].replace("/", ""));
			// Unknown labels do nothing, whereas Bukkit answers with an unknown-command message.
			if(command != null){command.execute(words[0].startsWith("/") ? player : new CommandSender(), words[0], Arrays.copyOfRange(words, 1, words.length));}
		}
	}
}
