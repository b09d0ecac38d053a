// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> map = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration c = new YamlConfiguration();
		try {
			Map<String, Object> m = new Yaml().load(new String(Files.readAllBytes(file.toPath())));
			if (m != null) c.map = m;
		} catch (Exception e){
			e.printStackTrace();
		}
		return c;
	}

	/**
	 * Keys are flat here, so a dotted path is not split into nested sections as Bukkit does.
	 */
	public boolean contains(String path){ return map.containsKey(path); }
	public Object get(String path){ return map.get(path); }
	public void set(String path, Object o){ map.put(path, o); }

	public List<String> getStringList(String path){
		List<String> l = new ArrayList<>();
		if (get(path) instanceof List) for (Object o : (List<?>) get(path)) l.add(String.valueOf(o));
		return l;
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dump(map).getBytes());
	}
}
