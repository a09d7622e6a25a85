// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.LocationCheck.
package net.minecraft.world.level.storage.loot.predicates;

public class LocationCheck {
}
