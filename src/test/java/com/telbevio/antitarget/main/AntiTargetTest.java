/*
 * Drives the AntiTarget plugin through the stub server and checks which damage events it cancels.
 * start writes a config with a two-second cooldown, loads the plugin, and fires two deaths: first
 * a with no killer, then b killed by a. blocked fires one damage event and reports whether it was
 * cancelled.
 */
package com.telbevio.antitarget.main;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class AntiTargetTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	Server s = new Server();
	Player a = new Player("a", new World("world")), b = new Player("b", a.getWorld());

	AntiTarget start(String c) throws Exception {
		Files.write(new File(tmp.newFolder("AntiTarget"), "config.yml").toPath(), ("cooldown: 2\n" + c).getBytes());
		AntiTarget p = (AntiTarget) s.load(tmp.getRoot());
		s.getPluginManager().callEvent(new PlayerDeathEvent(a, null));
		s.getPluginManager().callEvent(new PlayerDeathEvent(b, a));
		return p;
	}

	boolean blocked(Entity x, Player y) throws Exception {
		EntityDamageByEntityEvent e = new EntityDamageByEntityEvent(x, y);
		s.getPluginManager().callEvent(e);
		return e.isCancelled();
	}

	@Test
	public void killBansBothWaysOnly() throws Exception {
		start("");
		assertTrue(blocked(a, b) && blocked(b, a));
		assertFalse(blocked(new Player("c", a.getWorld()), a));
	}

	@Test
	public void arrowIsBlockedAndBanCountsDown() throws Exception {
		start("");
		// At 20 ticks a second, the two-second cooldown is 40 ticks. After 39 ticks the ban must
		// still hold, and the 40th tick must lift it.
		for (int i = 0; i < 39; i++) s.tick();
		assertTrue(blocked(new Arrow(b), a));
		assertTrue(b.messages.get(0).contains("\u00a771 seconds \u00a7c"));
		s.tick();
		assertFalse(blocked(a, b));
	}

	@Test
	public void disabledBanStopsCountingDown() throws Exception {
		start("").onDisable();
		for (int i = 0; i < 40; i++) s.tick();
		assertTrue(blocked(a, b));
	}

	@Test
	public void settingsAreKeptOrWrittenAndOtherWorldsLeftAlone() throws Exception {
		// The config names only arena, so players in world must not be blocked. The saved file
		// must keep cooldown 2 and gain a message key.
		DataFile d = new DataFile(start("worlds: [arena]"), "config");
		assertTrue(d.contains("message") && d.get("cooldown").equals(2));
		assertFalse(blocked(a, b));
	}
}
