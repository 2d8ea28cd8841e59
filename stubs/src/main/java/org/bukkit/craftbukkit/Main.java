// Stand-in for the Bukkit server's start: plays the server for the plugin jar that it is given.
package org.bukkit.craftbukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.craftbukkit.v1_4_5.CraftServer;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftSkeleton;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main {

	/**
	 * Unlike CraftBukkit's Main, which parses server options and starts the game server, this
	 * takes args[0] as a plugin jar and prints each death's drops.
	 */
	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer();
		JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 0);
		sword.addEnchantment(Enchantment.LOOT_BONUS_MOBS, 3);
		ItemStack bone = new ItemStack(Material.BONE, 1, (short) 0);
		ItemStack witherSkull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.WITHER.ordinal());
		for (Player killer : new Player[] { new Player("Steve", sword, null), null }) {
			String death = killer == null ? " died: " : " killed by Steve, Looting III: ";
			System.out.println("Creeper" + death + server.die(new LivingEntity(EntityType.CREEPER, killer)));
			System.out.println("Zombie" + death + server.die(new LivingEntity(EntityType.ZOMBIE, killer)));
			System.out.println("Skeleton" + death + server.die(new CraftSkeleton(0, killer), bone));
			System.out.println("Wither skeleton" + death + server.die(new CraftSkeleton(1, killer), bone, witherSkull));
			System.out.println("Pig" + death + server.die(new LivingEntity(EntityType.PIG, killer)));
			System.out.println("Player Alex" + death + server.die(new Player("Alex", null, killer)));
		}
		server.disablePlugin(plugin);
	}

}
