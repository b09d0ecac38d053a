/*
 * Wraps a YAML file in the plugin's data folder, creating the folder and file if absent and
 * loading it once at construction. The check methods return the stored value, or store the given
 * default and mark the data dirty when the key is missing; set also marks it dirty. Callers test
 * shouldSave and then call save.
 */
package com.telbevio.antitarget.main;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class DataFile {

	private YamlConfiguration conf;
	private File path;
	
	private boolean save;
	
	public DataFile(JavaPlugin plugin, String name){
		save = false;
		if (!plugin.getDataFolder().exists()){
			plugin.getDataFolder().mkdir();
		}
		path = new File(plugin.getDataFolder(), name+".yml");
		if (!path.exists()){
			try {
				path.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		conf = YamlConfiguration.loadConfiguration(path);
	}
	
	/**
	 * Returns the raw stored object, so callers cast it to the type they expect.
	 */
	public Object check(String path, Object def){
		if (conf.contains(path)){
			return conf.get(path);
		} else {
			save = true;
			conf.set(path, def);
			return def;
		}
	}
	
	/**
	 * Chosen over the Object version for List<String> defaults; stored values are read back
	 * through getStringList.
	 */
	public List<String> check(String path, List<String> def){
		if (conf.contains(path)){
			return conf.getStringList(path);
		} else {
			save = true;
			conf.set(path, def);
			return def;
		}
	}
	
	public Object get(String path){
		return conf.get(path);
	}
	
	public List<String> getStringList(String path){
		return conf.getStringList(path);
	}
	
	public boolean contains(String s){
		return conf.contains(s);
	}
	
	public void set(String path, Object o){
		save = true;
		conf.set(path, o);
	}
	
	public boolean shouldSave(){
		return save;
	}
	
	public void save(){
		try {
			conf.save(path);
			// Cleared only after a successful write, so a failed save leaves shouldSave true.
			save = false;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
