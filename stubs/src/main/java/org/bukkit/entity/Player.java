// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Player extends Entity {
	private String name;
	/**
	 * Set only by the PlayerDeathEvent constructor, not by Bukkit's damage tracking.
	 */
	public Player killer;
	public final List<String> messages = new ArrayList<>();

	public Player(String name, World world){
		super(world);
		this.name = name;
		Bukkit.players.put(getUniqueId(), this);
	}

	public String getDisplayName(){ return name; }
	public Player getKiller(){ return killer; }

	public void sendMessage(String s){
		System.out.println("[to " + name + "] " + s);
		messages.add(s);
	}
}
