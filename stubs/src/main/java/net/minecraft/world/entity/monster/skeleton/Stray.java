// Stand-in for Minecraft: net.minecraft.world.entity.monster.skeleton.Stray.
package net.minecraft.world.entity.monster.skeleton;

public class Stray {
}
