// Stand-in for the Minecraft server: skeleton, type 0 normal, 1 wither.
package net.minecraft.server.v1_4_5;

public class EntitySkeleton {

	private final int skeletonType;

	public EntitySkeleton(int skeletonType) {
		this.skeletonType = skeletonType;
	}

	public int getSkeletonType() {
		return skeletonType;
	}

}
