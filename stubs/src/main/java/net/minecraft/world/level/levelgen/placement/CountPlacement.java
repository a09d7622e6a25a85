// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.CountPlacement.
package net.minecraft.world.level.levelgen.placement;

public class CountPlacement {
}
