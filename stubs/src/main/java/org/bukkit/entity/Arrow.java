// Stand-in for Bukkit's Arrow.
package org.bukkit.entity;

public class Arrow extends Entity {
	private Entity shooter;

	public Arrow(Entity shooter){
		super(shooter.getWorld());
		this.shooter = shooter;
	}

	/**
	 * Typed as Entity here, whereas Bukkit's getShooter returns a ProjectileSource.
	 */
	public Entity getShooter(){ return shooter; }
}
