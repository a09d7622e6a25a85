// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

public class LootItemCondition {
}
