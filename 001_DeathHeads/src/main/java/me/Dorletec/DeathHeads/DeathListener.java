/*
 * Adds head drops when creepers, zombies, skeletons or players die. Each head drops with a
 * configured percent chance, and a looting enchantment on the killer's held item scales the mob
 * rates. Config values are read again on every death, and defaults apply when keys are absent.
 */
package me.Dorletec.DeathHeads;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathListener implements Listener {

	/**
	 * Used only to read the plugin's configuration.
	 */
	private final DeathHeads plugin;

	public DeathListener(DeathHeads instance) {
		this.plugin = instance;
	}

	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		LivingEntity entity = event.getEntity();
		Player killer = entity.getKiller();
		double lootingMultiplier = 1;
		// One roll in [0, 100) per death, compared against a percent rate, so a rate of 25 hits
		// when the roll is below 25.
		double roll = Math.random() * 100;
		if (killer != null) {
			ItemStack weapon = killer.getItemInHand();
			if (weapon != null) {
				// Example: looting-rate 10 with Looting III gives 1 + 0.1 × 3 = 1.3, so a creeper
				// rate of 25 becomes a threshold of 32.5; an unenchanted weapon has level 0 and
				// multiplier 1.
				lootingMultiplier = 1 + (plugin.getConfig().getDouble("looting-rate", 10) / 100) * weapon.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
			}
		}
		List<ItemStack> drops = event.getDrops();
		switch (entity.getType()) {
			case CREEPER:
				// A null killer means no player got the kill. With mobs-pk-only true, which is the
				// default, the method returns and adds no head.
				if (killer == null && plugin.getConfig().getBoolean("mobs-pk-only", true)) {
					return;
				}
				if (roll < plugin.getConfig().getDouble("creeper-droprate", 25) * lootingMultiplier) {
					drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.CREEPER.ordinal()));
				}
				break;

			case ZOMBIE:
				if (killer == null && plugin.getConfig().getBoolean("mobs-pk-only", true)) {
					return;
				}
				if (roll < plugin.getConfig().getDouble("zombie-droprate", 25) * lootingMultiplier) {
					drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.ZOMBIE.ordinal()));
				}
				break;

			case SKELETON:
				if (killer == null && plugin.getConfig().getBoolean("mobs-pk-only", true)) {
					return;
				}
				// Only NORMAL skeletons use the skeleton rate; every other skeleton type takes the
				// wither branch.
				if (((Skeleton) entity).getSkeletonType() == Skeleton.SkeletonType.NORMAL) {
					if (roll < plugin.getConfig().getDouble("skeleton-droprate", 25) * lootingMultiplier) {
						drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.SKELETON.ordinal()));
					}
				} else {
					// Drop the natural skull so only the configured rate applies
					Iterator<ItemStack> it = drops.iterator();
					while (it.hasNext()) {
						ItemStack item = it.next();
						// Removes every skull item regardless of data value; removal goes through
						// the iterator so the list can change while it is being walked.
						if (item.getType() == Material.SKULL_ITEM) {
							it.remove();
						}
					}
					if (roll < plugin.getConfig().getDouble("witherskeleton-droprate", 25) * lootingMultiplier) {
						drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.WITHER.ordinal()));
					}
				}
				break;

			case PLAYER:
				if (killer == null && plugin.getConfig().getBoolean("players-pk-only", true)) {
					return;
				}
				// The player rate is not scaled by looting.
				if (roll < plugin.getConfig().getDouble("player-droprate", 50)) {
					// Adds whatever getPlayerHead returns, including null when its reflection
					// fails.
					drops.add(DeathHeads.getPlayerHead(((Player) entity).getName()));
				}
				break;

			default:
				break;
		}
	}

}
