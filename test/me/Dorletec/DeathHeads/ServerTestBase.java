/*
 * Copies each log message into a list, writes a chosen config.yml, loads the plug-in through the
 * stub CraftServer and feeds it deaths, giving the drops as text. The tests here are inherited, so
 * they run against each subclass's plug-in, and every test first calls enable.
 */
package me.Dorletec.DeathHeads;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.craftbukkit.v1_4_5.CraftServer;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftSkeleton;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.Test;

// The set-up, and the tests of jobs that run alike, that both plug-ins share.
public abstract class ServerTestBase {

	protected static final List<String> log = new ArrayList<>();
	/**
	 * Matches the data folder that JavaPlugin.init builds from the plugin.yml name, relative to
	 * the working directory.
	 */
	protected final File config = new File("plugins/DeathHeads/config.yml");
	/**
	 * A killer with an empty hand, so no Looting bonus applies.
	 */
	protected final Player steve = new Player("Steve", null, null);
	protected final ItemStack witherSkull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.WITHER.ordinal());
	protected CraftServer server = new CraftServer();

	@BeforeClass
	public static void catchLog() {
		// The root logger receives records from the plug-in's named logger, and getMessage keeps
		// their raw text.
		Logger.getLogger("").addHandler(new Handler() {
			public void publish(LogRecord record) {
				log.add(record.getMessage());
			}
			public void flush() {
			}
			public void close() {
			}
		});
	}

	/** Writes config.yml (none for null) and loads the plug-in from its built classes. */
	protected JavaPlugin enable(String yml) throws Exception {
		log.clear();
		// Deleting first matters because saveDefaultConfig skips an existing file, so a leftover
		// one would hide the default.
		config.delete();
		if (yml != null) {
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yml.getBytes());
		}
		// The test class loader finds plugin.yml and the plug-in's built classes.
		return server.load(getClass().getClassLoader());
	}

	protected String readConfig() throws Exception {
		return new String(Files.readAllBytes(config.toPath()));
	}

	protected String die(LivingEntity entity, ItemStack... drops) throws Exception {
		return server.die(entity, drops).toString();
	}

	@Test
	public void mobHeads() throws Exception {
		String yml = "creeper-droprate: 100\nzombie-droprate: 100\nskeleton-droprate: 100\nwitherskeleton-droprate: 100\n";
		enable(yml);
		assertEquals(yml, readConfig());
		assertEquals("[SKULL_ITEM:4]", die(new LivingEntity(EntityType.CREEPER, steve)));
		assertEquals("[SKULL_ITEM:2]", die(new LivingEntity(EntityType.ZOMBIE, steve)));
		assertEquals("[SKULL_ITEM:0]", die(new CraftSkeleton(0, steve)));
		// The list already holds a wither skull, yet still ends with exactly one.
		assertEquals("[SKULL_ITEM:1]", die(new CraftSkeleton(1, steve), witherSkull));
		assertEquals("[]", die(new LivingEntity(EntityType.PIG, steve)));
		// mobs-pk-only is absent, so its default, true, keeps a zombie with no killer headless.
		assertEquals("[]", die(new LivingEntity(EntityType.ZOMBIE, null)));
	}

	@Test
	public void playerHeads() throws Exception {
		enable("player-droprate: 100\n");
		assertEquals("[SKULL_ITEM:3 {SkullOwner=Alex}]", die(new Player("Alex", null, steve)));
		assertEquals("[]", die(new Player("Alex", null, null)));
	}

	@Test
	public void pkOnlyOffDropsWithNoKiller() throws Exception {
		enable("mobs-pk-only: false\nplayers-pk-only: false\nzombie-droprate: 100\nplayer-droprate: 100\n");
		assertEquals("[SKULL_ITEM:2]", die(new LivingEntity(EntityType.ZOMBIE, null)));
		assertEquals("[SKULL_ITEM:3 {SkullOwner=Alex}]", die(new Player("Alex", null, null)));
	}

}
