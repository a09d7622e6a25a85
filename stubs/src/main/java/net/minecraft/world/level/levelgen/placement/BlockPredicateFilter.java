// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.BlockPredicateFilter.
package net.minecraft.world.level.levelgen.placement;

public class BlockPredicateFilter {
}
