// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Bogged.
package net.minecraft.world.entity.monster.skeleton;

public class Bogged {
}
