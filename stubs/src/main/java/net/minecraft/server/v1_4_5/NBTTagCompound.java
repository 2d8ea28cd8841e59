// Stand-in for the Minecraft server: NBT compound.
package net.minecraft.server.v1_4_5;

import java.util.Map;
import java.util.TreeMap;

public class NBTTagCompound {

	/**
	 * This stub keeps only string tags, unlike the server's compound, which also holds numbers,
	 * lists and nested compounds.
	 */
	private final Map<String, String> strings = new TreeMap<>();

	public void setString(String key, String value) {
		strings.put(key, value);
	}

	@Override
	public String toString() {
		return strings.toString();
	}

}
