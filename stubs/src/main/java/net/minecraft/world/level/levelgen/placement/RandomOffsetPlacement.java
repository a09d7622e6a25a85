// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.RandomOffsetPlacement.
package net.minecraft.world.level.levelgen.placement;

public class RandomOffsetPlacement {
}
