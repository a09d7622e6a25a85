// Stand-in for Minecraft: net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate.
package net.minecraft.world.level.levelgen.blockpredicates;

public class BlockPredicate {
}
