// Stand-in for the Minecraft server: the item inside a Bukkit item, with its tag.
package net.minecraft.server.v1_4_5;

public class ItemStack {

	public final org.bukkit.inventory.ItemStack item;
	public NBTTagCompound tag;

	public ItemStack(org.bukkit.inventory.ItemStack item) {
		this.item = item;
	}

	public void setTag(NBTTagCompound tag) {
		this.tag = tag;
	}

}
