// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.HeightRangePlacement.
package net.minecraft.world.level.levelgen.placement;

public class HeightRangePlacement {
}
