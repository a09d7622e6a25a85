// Stand-in for Minecraft: net.minecraft.world.entity.SpawnPlacementTypes.
package net.minecraft.world.entity;

public interface SpawnPlacementTypes {
    SpawnPlacementType NO_RESTRICTIONS = new SpawnPlacementType("no_restrictions");
    SpawnPlacementType IN_LAVA = new SpawnPlacementType("in_lava");
    SpawnPlacementType IN_WATER = new SpawnPlacementType("in_water");
    SpawnPlacementType ON_GROUND = new SpawnPlacementType("on_ground");
}
