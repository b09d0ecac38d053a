// Stand-in for Bukkit's Entity.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.World;

public class Entity {
	private UUID id = UUID.randomUUID();
	private World world;

	public Entity(World world){ this.world = world; }
	public UUID getUniqueId(){ return id; }
	public World getWorld(){ return world; }
}
