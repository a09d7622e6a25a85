// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer.
package net.minecraft.world.level.storage.loot.entries;

public class LootPoolEntryContainer {
}
