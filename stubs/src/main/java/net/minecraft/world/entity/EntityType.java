// Stand-in for Minecraft: net.minecraft.world.entity.EntityType.
package net.minecraft.world.entity;

public class EntityType {
}
