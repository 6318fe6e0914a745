/*
 * Types command lines into the stub Server and checks the resulting chat messages, world entities
 * and inventory.
 */
package me.tommy120000.BowBuild;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	String tag = "§8[§6BowBlocks§8] ";
	@Test
	public void command() {
		Server s = new Server();
		Arrays.asList("bowblocks x", "bowblocks 4", "bowblocks reset", "bowblocks reset").forEach(s::dispatchCommand);
		assertEquals(Arrays.asList(tag+"§c'x' isn't a nummber!", tag+"§aYour block has been set: §c4", tag+"§aYour block has been reset.", tag+"§cYou doesn't replaced your arrow with a block!"), s.getPlayer().getMessages());
	}
	@Test
	public void shoot() {
		Server s = new Server();
		// Expects the first shot to leave one FallingBlock 4 and use up one id-4 block but no
		// arrow, and the id-300 shot to add and spend nothing.
		Arrays.asList("give 4 2", "give 262 1", "bowblocks 4", "shoot", "give 300 1", "bowblocks 300", "shoot").forEach(s::dispatchCommand);
		assertEquals("[FallingBlock 4]", s.getWorld().getEntities().toString());
		assertEquals("{4=1, 262=1, 300=1}", s.getPlayer().getInventory().toString());
	}
}
