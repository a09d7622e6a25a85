// Stand-in for Minecraft: net.minecraft.client.color.block.BlockTintSource.
package net.minecraft.client.color.block;

public class BlockTintSource {
}
