// Stand-in for Bukkit's Bukkit.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Bukkit {
	public static final Map<UUID, Player> players = new HashMap<>();

	/**
	 * Finds every Player ever constructed, online or not, whereas Bukkit returns only online
	 * players.
	 */
	public static Player getPlayer(UUID id){ return players.get(id); }
}
