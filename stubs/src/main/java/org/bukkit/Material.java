// Stand-in for the Bukkit server: the item types that the plugins and the start use.
package org.bukkit;

public enum Material {
	SKULL_ITEM, BONE, DIAMOND_SWORD
}
