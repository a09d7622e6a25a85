// Stand-in for Minecraft: net.minecraft.data.loot.LootTableSubProvider.
package net.minecraft.data.loot;

public interface LootTableSubProvider {
}
