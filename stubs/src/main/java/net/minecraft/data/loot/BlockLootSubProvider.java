// Stand-in for Minecraft: net.minecraft.data.loot.BlockLootSubProvider.
package net.minecraft.data.loot;

public class BlockLootSubProvider {
}
