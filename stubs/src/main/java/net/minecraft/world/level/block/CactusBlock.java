// Stand-in for Minecraft: net.minecraft.world.level.block.CactusBlock.
package net.minecraft.world.level.block;

public class CactusBlock {
}
