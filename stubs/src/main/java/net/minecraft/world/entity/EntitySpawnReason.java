// Stand-in for Minecraft: net.minecraft.world.entity.EntitySpawnReason.
package net.minecraft.world.entity;

public class EntitySpawnReason {
}
