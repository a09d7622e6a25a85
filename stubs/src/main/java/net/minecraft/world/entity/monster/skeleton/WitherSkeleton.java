// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.WitherSkeleton.
package net.minecraft.world.entity.monster.skeleton;

public class WitherSkeleton {
}
