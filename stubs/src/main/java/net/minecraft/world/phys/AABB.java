// Stand-in for Minecraft: net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

public class AABB {
}
