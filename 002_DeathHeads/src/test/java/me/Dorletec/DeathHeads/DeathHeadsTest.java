/*
 * Adds second-plug-in cases to the shared ones in ServerTestBase: its exact default config, its
 * "[DeathHeads] "-prefixed log lines, and what happens with unparsable YAML or with a player who
 * has no killer.
 */
package me.Dorletec.DeathHeads;

import static org.junit.Assert.assertEquals;

import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.junit.Test;

public class DeathHeadsTest extends ServerTestBase {

	@Test
	public void enable() throws Exception {
		enable(null);
		assertEquals("player-droprate: 50\nskeleton-droprate: 25\nwitherskeleton-droprate: 25\nzombie-droprate: 25\n"
				+ "creeper-droprate: 25\nplayers-pk-only: true\nmobs-pk-only: true", readConfig());
		// The logger adds no prefix, so "[DeathHeads] " is part of each message.
		assertEquals("[[DeathHeads] DeathHeads v1.0 is now enabled.]", log.toString());
	}

	@Test
	public void enableWithBrokenConfigUsesDefaults() throws Exception {
		// The unclosed "[100" makes the YAML unparsable, so mobs-pk-only: false is lost and a
		// zombie with no killer drops nothing.
		enable("mobs-pk-only: false\nzombie-droprate: [100\n");
		assertEquals("[[DeathHeads] Error loading config!, [DeathHeads] DeathHeads v1.0 is now enabled.]", log.toString());
		assertEquals("[]", die(new LivingEntity(EntityType.ZOMBIE, null)));
	}

	@Test
	public void disable() throws Exception {
		server.disablePlugin(enable(null));
		assertEquals("[DeathHeads] DeathHeads is now disabled.", log.get(1));
	}

	@Test
	public void playerTurnedAwayByPkOnlyFallsThroughToMobRules() throws Exception {
		enable("mobs-pk-only: false\nplayer-droprate: 100\n");
		assertEquals("[]", die(new Player("Alex", null, null)));
	}

}
