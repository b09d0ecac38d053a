// Stand-in for Bukkit's Server; main starts the plugin, fed by console lines.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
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

	/**
	 * Cancelled tasks stay in the list and are still called every tick, whereas Bukkit's scheduler
	 * drops them.
	 */
	public void tick(){
		for (Runnable t : tasks) t.run();
	}

	public static void main(String[] args) throws Exception {
		Server s = new Server();
		JavaPlugin p = s.load(new File("plugins"));
		Map<String, Player> players = new HashMap<>();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()){
			String[] a = in.nextLine().trim().split(" +");
			if (a[0].equals("wait")) for (int i = 0; i < 20 * Integer.parseInt(a[1]); i++) s.tick();
			if (a.length < 3) continue;
			for (int i = 1; i < 3; i++) players.computeIfAbsent(a[i], n -> new Player(n, new World("world")));
			Player x = players.get(a[1]), y = players.get(a[2]);
			if (a[0].equals("kill")) s.pm.callEvent(new PlayerDeathEvent(y, x));
			if (!a[0].matches("hit|shoot")) continue;
			EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(a[0].equals("hit") ? x : new Arrow(x), y);
			s.pm.callEvent(e);
			System.out.println(a[1] + " " + a[0] + "s " + a[2] + ": " + (e.isCancelled() ? "blocked" : "damage dealt"));
		}
		p.onDisable();
	}
}
