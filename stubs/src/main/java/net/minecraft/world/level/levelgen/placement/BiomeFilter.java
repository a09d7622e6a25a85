// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.BiomeFilter.
package net.minecraft.world.level.levelgen.placement;

public class BiomeFilter {
}
