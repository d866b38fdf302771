// Bukkit stand-in: config.yml as nested YAML, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.yaml.snakeyaml.*;

public class FileConfiguration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public FileConfiguration(File file){
		this.file = file;
		// Reads the file on construction, whereas Bukkit's configuration loads through a separate
		// load call.
		if(!file.exists()){return;}
		try(Reader in = Files.newBufferedReader(file.toPath())){
			Map<String, Object> loaded = new Yaml().load(in);
			if(loaded != null){root = loaded;}
		}catch(IOException e){throw new UncheckedIOException(e);}
	}

	public void save(){
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		try(Writer out = Files.newBufferedWriter(file.toPath())){
			new Yaml(options).dump(root, out);
		}catch(IOException e){throw new UncheckedIOException(e);}
	}

	public String getString(String path){ return Objects.toString(get(path), null); }
	public boolean getBoolean(String path){ return Boolean.TRUE.equals(get(path)); }

	private Object get(String path){
		Object value = root;
		for(String key:path.split("\\.")){value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;}
		return value;
	}

	public void set(String path, Object value){ set(root, path, value); }

	// null removes the key, and a section left empty.
	@SuppressWarnings("unchecked")
	private static void set(Map<String, Object> section, String path, Object value){
		int dot = path.indexOf('.');
		if(dot < 0){
			if(value == null){section.remove(path);}else{section.put(path, value);}
			return;
		}
		String key = path.substring(0, dot);
		Map<String, Object> child = (Map<String, Object>) section.computeIfAbsent(key, k -> new LinkedHashMap<>());
		set(child, path.substring(dot + 1), value);
		// Bukkit keeps emptied sections; this pruning is the stub's own.
		if(child.isEmpty()){section.remove(key);}
	}

	public Set<String> getKeys(boolean deep){
		Set<String> keys = new LinkedHashSet<>();
		addKeys(root, "", deep, keys);
		return keys;
	}

	private static void addKeys(Map<?, ?> section, String prefix, boolean deep, Set<String> keys){
		for(Map.Entry<?, ?> entry:section.entrySet()){
			keys.add(prefix+entry.getKey());
			if(deep && entry.getValue() instanceof Map){addKeys((Map<?, ?>) entry.getValue(), prefix+entry.getKey()+".", deep, keys);}
		}
	}
}
