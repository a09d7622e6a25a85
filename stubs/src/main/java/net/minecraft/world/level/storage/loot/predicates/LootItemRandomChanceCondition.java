// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemRandomChanceCondition {
}
