// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

public class LootPool {
}
