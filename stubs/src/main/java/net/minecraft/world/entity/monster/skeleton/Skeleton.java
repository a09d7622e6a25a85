// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Skeleton.
package net.minecraft.world.entity.monster.skeleton;

public class Skeleton {
}
