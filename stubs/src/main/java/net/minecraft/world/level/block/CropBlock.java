// Stand-in for Minecraft: net.minecraft.world.level.block.CropBlock.
package net.minecraft.world.level.block;

public class CropBlock {
}
