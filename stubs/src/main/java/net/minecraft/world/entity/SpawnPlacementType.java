// Stand-in for Minecraft: net.minecraft.world.entity.SpawnPlacementType.
package net.minecraft.world.entity;

// Vanilla has an interface with a placement check; here each type is a named value (no spawning rules run).
public record SpawnPlacementType(String name) {
}
