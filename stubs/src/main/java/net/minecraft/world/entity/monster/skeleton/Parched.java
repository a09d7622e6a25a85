// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Parched.
package net.minecraft.world.entity.monster.skeleton;

public class Parched {
}
