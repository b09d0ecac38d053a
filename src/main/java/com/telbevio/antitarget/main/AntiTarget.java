/*
 * Blocks combat between a killer and the player they killed for a configured number of seconds,
 * but only in configured worlds. On enable it reads the world list, message and cooldown from the
 * config, registers itself for events and starts a once-per-second timer. A death with a killer
 * adds the pair to a countdown map and to a multimap keyed by killer. The damage handler cancels
 * hits between any pair in the multimap. The timer counts each pair down and drops it from both
 * structures when it expires.
 */
package com.telbevio.antitarget.main;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.SetMultimap;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AntiTarget extends JavaPlugin implements Listener {

	
	private DataFile conf;
	
	private List<String> worlds;
	
	private String message;
	
	private int cd;
	
	/**
	 * Seconds left for each killer/victim pair; the timer decrements these and getCd reads them
	 * for the warning text.
	 */
	private HashMap<TargetTracker, Integer> lis;
	/**
	 * Killer UUID to victim UUIDs for quick lookup; must stay in step with lis, since the timer
	 * removes expired pairs from both.
	 */
	private SetMultimap<UUID, UUID> check;
	
	private BukkitRunnable br;
	
	private Random r;
	
	public void onEnable(){
		/*
		 * Basic storage setup
		 */
		conf = new DataFile(this, "config");
		r = new Random();
		/*
		 * Configured settings
		 */
		worlds = conf.check("worlds", Arrays.asList("*"));
		// '&' codes become colour codes; %cooldown% and %player% are filled in each time the
		// message is sent.
		message = ChatColor.translateAlternateColorCodes('&', (String)conf.check("message", "&cTargeting is not allowed. Wait &7%cooldown% seconds &cto fight this player again."));
		cd = (Integer)conf.check("cooldown", 120);
		/*
		 * Initialize listener
		 */
		this.getServer().getPluginManager().registerEvents(this, this);
		/*
		 * Data pool
		 */
		lis = new HashMap<TargetTracker, Integer>();
		check = HashMultimap.<UUID,UUID>create();
		/*
		 * Task to track time remaining
		 */
		br = getRun();
		// 20 ticks is one second at the normal tick rate, so each decrement in getRun stands for
		// one second of cooldown.
		br.runTaskTimer(this, 20L, 20L);
		/*
		 * If there were new entries, save the data
		 */
		if (conf.shouldSave()) conf.save();
		
		
	}
	
	/*
	 * Listener for only specific worlds
	 */
	private boolean applyWorld(World w){
		// A "*" entry applies the plugin to every world, whatever else the list holds.
		if (worlds.contains("*")) return true;
		return worlds.contains(w.getName());
	}
	
	private BukkitRunnable getRun(){
		return new BukkitRunnable(){
			public void run(){
				Iterator<TargetTracker> it = lis.keySet().iterator();
				while (it.hasNext()){
					TargetTracker t = it.next();
					Integer x = lis.get(t);
					if (x <= 1){
						// Removing through the iterator avoids a ConcurrentModificationException;
						// with a cooldown of 120 the pair reaches 1 after 119 passes and is
						// removed on the 120th.
						it.remove();
						check.remove(t.getP1(), t.getP2());
					} else {
						lis.put(t, x-1);
					}
				}
			}
		};
	}
	
	public void onDisable(){
		br.cancel();
	}

	/*
	 * Listener to block combat
	 */
	@EventHandler(priority=EventPriority.HIGHEST, ignoreCancelled=false)
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		if (!applyWorld(e.getEntity().getWorld())) return;
		if (e.getEntity() instanceof Player){
			if (e.getDamager() instanceof Player){
				UUID pl = e.getEntity().getUniqueId();
				UUID dmg = e.getDamager().getUniqueId();
				// Both directions are checked, so the victim also cannot hit the killer during the
				// cooldown.
				if (check.containsEntry(pl, dmg) || check.containsEntry(dmg, pl)){
					e.setCancelled(true);
					// Melee hits send the warning only about one time in three, so a run of swings
					// sends fewer messages; the arrow branch below always sends it.
					if (r.nextInt(3) == 0)((Player)e.getDamager()).sendMessage(message.replace("%cooldown%", getCd(dmg, pl)+"").replace("%player%", Bukkit.getPlayer(pl).getDisplayName()));
				}
			} else if (e.getDamager() instanceof Arrow){
				Arrow p =(Arrow) e.getDamager();
				if (p.getShooter() instanceof Player){
					UUID pl = e.getEntity().getUniqueId();
					UUID dmg = ((Player)p.getShooter()).getUniqueId();
					if (check.containsEntry(pl, dmg) || check.containsEntry(dmg, pl)){
						e.setCancelled(true);
						((Player)p.getShooter()).sendMessage(message.replace("%cooldown%", getCd(dmg, pl)+"").replace("%player%", Bukkit.getPlayer(pl).getDisplayName()));
					}
				}
			}
		}
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e){

	}

	/*
	 * Add the temporary ban on player death
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		// Only deaths with a player killer start a cooldown.
		if (e.getEntity().getKiller() != null){
			if (!applyWorld(e.getEntity().getWorld())) return;
			Player kill = e.getEntity().getKiller();
			TargetTracker tt = new TargetTracker(kill.getUniqueId(), e.getEntity().getUniqueId());
			lis.put(tt, cd);
			check.put(kill.getUniqueId(), e.getEntity().getUniqueId());
		}
	}

	/*
	 * Find the cooldown for a pair of players
	 */
	private int getCd(UUID d, UUID v){
		for (TargetTracker t : lis.keySet()){
			if (t.getP1().equals(d) && t.getP2().equals(v) || t.getP1().equals(v) && t.getP2().equals(d)){
				return lis.get(t);
			}
		}
		// Falls back to 1 when no tracked pair matches.
		return 1;
	}
}
