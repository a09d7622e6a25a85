// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.BuiltInLootTables.
package net.minecraft.world.level.storage.loot;

public class BuiltInLootTables {
}
