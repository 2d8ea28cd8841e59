// Stand-in for the Bukkit server: a skeleton that wraps a Minecraft server skeleton.
package org.bukkit.craftbukkit.v1_4_5.entity;

import net.minecraft.server.v1_4_5.EntitySkeleton;

import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;

public class CraftSkeleton extends Skeleton {

	private final EntitySkeleton handle;

	public CraftSkeleton(int skeletonType, Player killer) {
		super(killer);
		handle = new EntitySkeleton(skeletonType);
	}

	public EntitySkeleton getHandle() {
		return handle;
	}

	@Override
	public SkeletonType getSkeletonType() {
		return SkeletonType.values()[handle.getSkeletonType()];
	}

}
