// Stand-in for the Bukkit server.
package org.bukkit.enchantments;

public class Enchantment {

	public static final Enchantment LOOT_BONUS_MOBS = new Enchantment();

}
