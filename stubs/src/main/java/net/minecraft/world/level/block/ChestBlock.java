// Stand-in for Minecraft: net.minecraft.world.level.block.ChestBlock.
package net.minecraft.world.level.block;

public class ChestBlock {
}
