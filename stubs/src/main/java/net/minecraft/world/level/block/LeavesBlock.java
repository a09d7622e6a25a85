// Stand-in for Minecraft: net.minecraft.world.level.block.LeavesBlock.
package net.minecraft.world.level.block;

public class LeavesBlock {
}
