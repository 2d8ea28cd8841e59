// Stand-in for the Bukkit server: an item that wraps a Minecraft server item.
package org.bukkit.craftbukkit.v1_4_5.inventory;

import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {

	private final net.minecraft.server.v1_4_5.ItemStack handle = new net.minecraft.server.v1_4_5.ItemStack(this);

	public CraftItemStack(ItemStack item) {
		super(item);
	}

	public net.minecraft.server.v1_4_5.ItemStack getHandle() {
		return handle;
	}

	public static net.minecraft.server.v1_4_5.ItemStack asNMSCopy(ItemStack item) {
		return new CraftItemStack(item).handle;
	}

	/**
	 * Returns the wrapper itself, not a copy as in CraftBukkit, so its tag prints.
	 */
	public static ItemStack asBukkitCopy(net.minecraft.server.v1_4_5.ItemStack handle) {
		return handle.item;
	}

	@Override
	public String toString() {
		return handle.tag == null ? super.toString() : super.toString() + " " + handle.tag;
	}

}
