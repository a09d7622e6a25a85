// Stand-in for Minecraft: net.minecraft.world.level.block.EnchantingTableBlock.
package net.minecraft.world.level.block;

public class EnchantingTableBlock {
}
