// Stand-in for Minecraft: net.minecraft.world.entity.PathfinderMob.
package net.minecraft.world.entity;

public class PathfinderMob {
}
