/*
 * Plugin entry point holding the static state the other classes share: the plugin instance, the
 * chat prefix and the list of live fountains. On enable it rebuilds fountains from the config and
 * registers the place listener and the /cf command. On disable it writes each fountain back.
 */
package de.minevik.cakefountain.main;

import de.minevik.cakefountain.commands.CommandCF;
import de.minevik.cakefountain.listener.ListenerPlace;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static Main plugin;
	public static String prefix = "§8[§9CakeFountains§8] §7";
	public static List<CakeFountain> fountains = new ArrayList<>();
	
	@Override
	public void onEnable() {
		// This must be set before loading, because CakeFountain reads and saves the config through
		// Main.plugin.
		plugin = this;
		
		//---- LOADING -----//
		loadFountains();
		
		//----- REGISTRATION ----//
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new ListenerPlace(), this);
		getCommand("cf").setExecutor(new CommandCF());
		
		
		System.out.println("[CakeFountain] Plugin enabled!");
	}
	
	
	private void loadFountains(){
		// getKeys(true) lists nested paths, so "fountain.Party.location" yields the name "Party".
		for(String path:getConfig().getKeys(true)){
			if(path.startsWith("fountain.") && path.endsWith(".location")){
				// cut off the "fountain." prefix and the ".location" suffix literally
				String name = path.substring("fountain.".length(), path.length() - ".location".length());
				CakeFountain fountain = new CakeFountain(name);
				fountain.loadFromFile();
				fountain.handler();
				fountains.add(fountain);
			}
		}
		System.out.println("[CakeFountain] "+fountains.size()+" fountains loaded!");
		
	}
	
	@Override
	public void onDisable() {
		for(CakeFountain fountain:fountains){
			fountain.saveToFile();
		}
		System.out.println("[CakeFountain] Plugin disabled!");
	}	
}
