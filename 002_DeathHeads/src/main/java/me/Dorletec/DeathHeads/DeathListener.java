package me.Dorletec.DeathHeads;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftSkeleton;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class DeathListener implements Listener {
	
	private final DeathHeads plugin;
	
	public DeathListener(DeathHeads instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent event) {
		LivingEntity entity = event.getEntity();
		Random rnd = new Random();
		List<ItemStack> drops = event.getDrops();
		//Are they a player and either we don't care about PKs or they died to another player?
		if (entity instanceof Player && (entity.getKiller() != null || !plugin.config.getBoolean("players-pk-only", true))) {
			// Drop rates are percentages. nextInt(100) gives 0 to 99, so a rate of 50 drops half
			// the time, 0 or less never, and 100 or more always.
			Player player = (Player)entity;
			//Are they lucky enough to get their head dropped?
			if (rnd.nextInt(100) < plugin.config.getInt("player-droprate", 50))
				drops.add(DeathHeads.getPlayerHead(player.getName()));
		}
		//Does it matter if they'll drop their head, or did a player kill it?
		else if (entity.getKiller() != null || !plugin.config.getBoolean("mobs-pk-only", true)) {
			// Matching is on the type's name string, so only these three exact names can drop
			// heads. A player who reaches here matches no case, even where its type has no name (null).
			switch (String.valueOf(entity.getType().getName())) {
				//If it's a Skeleton, we need to see if it's Wither or not, and also check config to see whether or not we should drop anything.
			case "Skeleton":
				// Any skeleton type other than 0 takes the wither branch.
				if (((CraftSkeleton)entity).getHandle().getSkeletonType() == 0) {
					if (rnd.nextInt(100) < plugin.config.getInt("skeleton-droprate", 25))
						drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short)0, (byte)0));
				}
				else {
					//Remove any skull already in the drops.
					Iterator<ItemStack> items = drops.iterator();
					// Stripping every skull first leaves the configured rate as the only decider.
					// At rate 0 a wither skeleton drops no skull at all.
					while (items.hasNext())
						if (items.next().getType() == Material.SKULL_ITEM)
							items.remove();
					if (rnd.nextInt(100) < plugin.config.getInt("witherskeleton-droprate", 25))
						drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short)0, (byte)1));
				}
				break;
			case "Zombie":
				if (rnd.nextInt(100) < plugin.config.getInt("zombie-droprate", 25))
					drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short)0, (byte)2));
				break;
			case "Creeper":
				if (rnd.nextInt(100) < plugin.config.getInt("creeper-droprate", 25))
					drops.add(new ItemStack(Material.SKULL_ITEM, 1, (short)0, (byte)4));
				break;
			}
		}
	}

}
