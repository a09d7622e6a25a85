// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.LootParams.
package net.minecraft.world.level.storage.loot;

public class LootParams {
}
