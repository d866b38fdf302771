// Bukkit stand-in, and the plugin loader, which reads plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private String name;
	private final Map<String, Command> commands = new HashMap<>();
	private FileConfiguration config;

	public void onEnable(){}
	public void onDisable(){}
	public Command getCommand(String name){ return commands.get(name); }
	public void saveConfig(){ getConfig().save(); }

	public FileConfiguration getConfig(){
		// No defaults come from a bundled config.yml, unlike Bukkit.
		if(config == null){config = new FileConfiguration(new File("plugins/"+name, "config.yml"));}
		return config;
	}

	public static JavaPlugin load() throws Exception {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.name = (String) description.get("name");
		// Only labels are read; aliases, usage and permission entries are ignored.
		for(Object label:((Map<?, ?>) description.get("commands")).keySet()){plugin.commands.put((String) label, new Command());}
		return plugin;
	}
}
