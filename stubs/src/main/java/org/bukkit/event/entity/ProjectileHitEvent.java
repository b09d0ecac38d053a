// Stand-in for Bukkit's ProjectileHitEvent.
package org.bukkit.event.entity;

/**
 * Carries no projectile or hit entity, unlike Bukkit's event.
 */
public class ProjectileHitEvent {}
