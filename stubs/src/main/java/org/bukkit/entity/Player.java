// Stand-in for the Bukkit server.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * A class here, not an interface as in Bukkit.
 */
public class Player extends LivingEntity {

	private final String name;
	private final ItemStack itemInHand;

	public Player(String name, ItemStack itemInHand, Player killer) {
		super(EntityType.PLAYER, killer);
		this.name = name;
		this.itemInHand = itemInHand;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

}
