// Stand-in for Minecraft: net.minecraft.world.entity.ExperienceOrb.
package net.minecraft.world.entity;

public class ExperienceOrb {
}
