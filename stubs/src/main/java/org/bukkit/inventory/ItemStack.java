// Stand-in for the Bukkit server: an item with its variant and Looting level, the one enchantment here.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

	private final Material type;
	private final short damage;
	private int looting;

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.damage = damage;
	}

	/** The data, where given, sets the variant. */
	public ItemStack(Material type, int amount, short damage, Byte data) {
		this(type, amount, data == null ? damage : data);
	}

	public ItemStack(ItemStack item) {
		this(item.type, 1, item.damage);
	}

	public Material getType() {
		return type;
	}

	public void addEnchantment(Enchantment enchantment, int level) {
		looting = level;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return looting;
	}

	@Override
	public String toString() {
		return type + ":" + damage;
	}

}
