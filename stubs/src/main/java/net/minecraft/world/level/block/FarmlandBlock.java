// Stand-in for Minecraft: net.minecraft.world.level.block.FarmlandBlock.
package net.minecraft.world.level.block;

public class FarmlandBlock {
}
