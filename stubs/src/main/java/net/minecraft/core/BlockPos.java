// Stand-in for Minecraft: net.minecraft.core.BlockPos.
package net.minecraft.core;

public class BlockPos {
}
