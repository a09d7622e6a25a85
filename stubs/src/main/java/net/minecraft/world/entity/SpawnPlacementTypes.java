// Stand-in for Minecraft: net.minecraft.world.entity.SpawnPlacementTypes.
package net.minecraft.world.entity;

public class SpawnPlacementTypes {
}
