// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long ticks;
	private boolean cancelled;

	/**
	 * Returns no task and allows a second schedule, which Bukkit rejects.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period){
		plugin.getServer().tasks.add(() -> {
			if (!cancelled && ++ticks >= delay && (ticks - delay) % period == 0) run();
		});
	}

	public void cancel(){ cancelled = true; }
}
