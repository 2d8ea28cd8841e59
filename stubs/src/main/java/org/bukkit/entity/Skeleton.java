// Stand-in for the Bukkit server.
package org.bukkit.entity;

/**
 * An abstract class here, whereas Bukkit's Skeleton is an interface.
 */
public abstract class Skeleton extends LivingEntity {

	public enum SkeletonType {
		NORMAL, WITHER
	}

	protected Skeleton(Player killer) {
		super(EntityType.SKELETON, killer);
	}

	public abstract SkeletonType getSkeletonType();

}
