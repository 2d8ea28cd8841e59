// Stand-in for the Bukkit server: the skull kinds, whose ordinal is the skull item's variant.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER, CREEPER
}
