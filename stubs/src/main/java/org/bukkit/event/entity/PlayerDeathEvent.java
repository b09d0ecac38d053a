// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent {
	private Player dead;

	public PlayerDeathEvent(Player dead, Player killer){
		this.dead = dead;
		// Writes the killer onto the player, which Bukkit's event constructor does not.
		dead.killer = killer;
	}

	public Player getEntity(){ return dead; }
}
