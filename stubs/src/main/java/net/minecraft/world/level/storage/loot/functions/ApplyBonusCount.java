// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

public class ApplyBonusCount {
}
