// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

public class LootItem {
}
