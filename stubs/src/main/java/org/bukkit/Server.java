// Stand-in for Bukkit's Server.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<Runnable> tasks = new ArrayList<>();
	private PluginManager pm = new PluginManager();

	public PluginManager getPluginManager(){ return pm; }

	public JavaPlugin load(File plugins) throws Exception {
		plugins.mkdirs();
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin p = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
		p.init(this, new File(plugins, yml.get("name")));
		p.onEnable();
		return p;
	}

	public void tick(){
		for (Runnable t : tasks) t.run();
	}

}
