// Stand-in for Minecraft: net.minecraft.data.worldgen.placement.PlacementUtils.
package net.minecraft.data.worldgen.placement;

public class PlacementUtils {
}
