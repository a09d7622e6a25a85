// Stand-in for Minecraft: net.minecraft.world.level.block.MultifaceSpreadeableBlock.
package net.minecraft.world.level.block;

public class MultifaceSpreadeableBlock {
}
