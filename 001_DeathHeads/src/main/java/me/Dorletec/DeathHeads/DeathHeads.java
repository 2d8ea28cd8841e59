/*
 * Extends a plugin that adds mob and player heads to death drops: on enable it saves the default
 * config, registers the death listener and uses reflection to find the server's version-specific
 * item, craft item and NBT compound classes. The version segment comes from the running server's
 * package name. getPlayerHead depends on the class fields that onEnable fills, so it works only
 * after a successful enable. If any class lookup fails, the plugin disables itself.
 */
package me.Dorletec.DeathHeads;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class DeathHeads extends JavaPlugin {

	/**
	 * Shared static state, set once in onEnable and read by getPlayerHead; each stays null if
	 * enabling stops early.
	 */
	private static String bukkitVersion;
	private static Class<?> itemStack;
	private static Class<?> craftItemStack;
	private static Class<?> nbtCompound;

	public void onEnable() {
		saveDefaultConfig();
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new DeathListener(this), this);
		String packageName = this.getServer().getClass().getPackage().getName();
		// Takes the last dot-separated segment of the server implementation's package, which names
		// the versioned package the reflected classes live in.
		bukkitVersion = packageName.substring(packageName.lastIndexOf(".") + 1);
		try {
			itemStack = Class.forName("net.minecraft.server." + bukkitVersion + ".ItemStack");
			craftItemStack = Class.forName("org.bukkit.craftbukkit." + bukkitVersion + ".inventory.CraftItemStack");
			nbtCompound = Class.forName("net.minecraft.server." + bukkitVersion + ".NBTTagCompound");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			this.getLogger().info("Error enabling DeathHeads!");
			// Disabling and returning here skips the enabled message, so a failed lookup is never
			// reported as enabled.
			this.getServer().getPluginManager().disablePlugin(this);
			return;
		}
		PluginDescriptionFile pdf = this.getDescription();
		this.getLogger().info(pdf.getFullName() + " is now enabled.");
	}

	public void onDisable() {
		this.getLogger().info("DeathHeads is now disabled.");
	}

	// Builds a player skull with the owner set through the server's NBT classes via reflection
	public static ItemStack getPlayerHead(String player) {
		try {
			// The Bukkit stack's data value is the PLAYER skull ordinal, and asNMSCopy turns that
			// Bukkit stack into the server's own item object.
			Object sHead = craftItemStack.getMethod("asNMSCopy", ItemStack.class).
					invoke(null, new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal()));
			// A new compound becomes the item's whole tag, so SkullOwner is its only entry.
			Object tag = nbtCompound.newInstance();
			nbtCompound.getMethod("setString", String.class, String.class).
					invoke(tag, "SkullOwner", player);
			itemStack.getMethod("setTag", nbtCompound).
					invoke(sHead, tag);
			return (ItemStack) craftItemStack.getMethod("asBukkitCopy", itemStack).
					invoke(null, sHead);
		} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NoSuchMethodException | SecurityException | InstantiationException e) {
			e.printStackTrace();
		}
		// Any reflection failure yields null, which callers receive instead of a head.
		return null;
	}

}
