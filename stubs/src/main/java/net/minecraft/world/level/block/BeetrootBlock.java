// Stand-in for Minecraft: net.minecraft.world.level.block.BeetrootBlock.
package net.minecraft.world.level.block;

public class BeetrootBlock {
}
