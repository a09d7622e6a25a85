// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.AbstractSkeleton.
package net.minecraft.world.entity.monster.skeleton;

public class AbstractSkeleton {
}
