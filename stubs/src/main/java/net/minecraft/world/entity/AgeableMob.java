// Stand-in for Minecraft: net.minecraft.world.entity.AgeableMob.
package net.minecraft.world.entity;

public class AgeableMob {
}
