// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.AlternativesEntry.
package net.minecraft.world.level.storage.loot.entries;

public class AlternativesEntry {
}
