// Stand-in for the Bukkit server: kinds of entity; a pig has no head.
package org.bukkit.entity;

public enum EntityType {
	CREEPER, ZOMBIE, SKELETON, PLAYER, PIG;

	public String getName() {
		return name().charAt(0) + name().substring(1).toLowerCase();
	}
}
