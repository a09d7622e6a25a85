// Stand-in for Minecraft: net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public class MobCategory {
}
