// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

public class PlacementModifier {
}
