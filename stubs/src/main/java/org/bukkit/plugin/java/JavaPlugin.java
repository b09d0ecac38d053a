// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;

public abstract class JavaPlugin {
	private Server server;
	private File folder;

	/**
	 * Exists only in this stub; Server.load calls it before onEnable.
	 */
	public void init(Server server, File folder){
		this.server = server;
		this.folder = folder;
	}

	public Server getServer(){ return server; }
	public File getDataFolder(){ return folder; }
	public void onEnable(){}
	public void onDisable(){}
}
