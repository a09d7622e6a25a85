// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.RarityFilter.
package net.minecraft.world.level.levelgen.placement;

public class RarityFilter {
}
