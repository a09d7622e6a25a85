// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.EmptyLootItem.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem {
}
