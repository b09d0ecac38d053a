// Stand-in for Bukkit's EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/**
 * Holds no damage amount or cause, unlike Bukkit's event.
 */
public class EntityDamageByEntityEvent {
	private Entity damager, entity;
	private boolean cancelled;

	public EntityDamageByEntityEvent(Entity damager, Entity entity){
		this.damager = damager;
		this.entity = entity;
	}

	public Entity getDamager(){ return damager; }
	public Entity getEntity(){ return entity; }
	public void setCancelled(boolean b){ cancelled = b; }
	public boolean isCancelled(){ return cancelled; }
}
