// Stand-in for Minecraft: net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

public class Mob {
}
