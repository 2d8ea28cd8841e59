/*
 * Adds first-plug-in cases to the shared ones in ServerTestBase: the default config and log lines,
 * disabling on a server the plug-in doesn't recognise, Looting scaling mob rates but not player
 * rates, and code defaults for badly typed keys.
 */
package me.Dorletec.DeathHeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_5.CraftServer;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class DeathHeadsTest extends ServerTestBase {

	@Test
	public void enable() throws Exception {
		enable(null);
		// With no config.yml present, the plug-in must copy its bundled file byte for byte.
		assertEquals(new String(Files.readAllBytes(Paths.get("../classes/config.yml"))), readConfig());
		assertEquals("[DeathHeads v1.0 is now enabled.]", log.toString());
		// Variant 3 is SkullType.PLAYER's ordinal, and the owner name sits in the NBT tag.
		assertEquals("SKULL_ITEM:3 {SkullOwner=Alex}", DeathHeads.getPlayerHead("Alex").toString());
	}

	@Test
	public void enableOnUnknownVersionDisables() throws Exception {
		// The anonymous subclass puts the server class outside the v1_4_5 package, so enabling
		// fails and even a 100% creeper rate drops nothing.
		server = new CraftServer() {
		};
		enable("creeper-droprate: 100\n");
		assertEquals("[Error enabling DeathHeads!, DeathHeads is now disabled.]", log.toString());
		assertEquals("[]", die(new LivingEntity(EntityType.CREEPER, steve)));
	}

	@Test
	public void disable() throws Exception {
		server.disablePlugin(enable(null));
		// Index 0 holds the enable message.
		assertEquals("DeathHeads is now disabled.", log.get(1));
	}

	@Test
	public void lootingScalesMobRatesOnly() throws Exception {
		enable("looting-rate: 50\ncreeper-droprate: 40\nplayer-droprate: 40\n");
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 0);
		sword.addEnchantment(Enchantment.LOOT_BONUS_MOBS, 3);
		Player looter = new Player("Steve", sword, null);
		int plain = 0, players = 0;
		for (int i = 0; i < 200; i++) {
			// 40 * (1 + 50% * 3) = 100
			assertEquals("[SKULL_ITEM:4]", die(new LivingEntity(EntityType.CREEPER, looter)));
			// Steve's empty hand keeps creepers at 40%, and player heads ignore Looting, so
			// neither count should reach 200.
			plain += server.die(new LivingEntity(EntityType.CREEPER, steve)).size();
			players += server.die(new Player("Alex", null, looter)).size();
		}
		assertTrue(plain < 200 && players < 200);
	}

	@Test
	public void partlyWrongConfigUsesDefaults() throws Exception {
		enable("mobs-pk-only: maybe\nzombie-droprate: 100\n");
		// mobs-pk-only is no boolean, so the code's default, true, stands.
		assertEquals("[]", die(new LivingEntity(EntityType.ZOMBIE, null)));
		assertEquals("[SKULL_ITEM:2]", die(new LivingEntity(EntityType.ZOMBIE, steve)));
	}

}
