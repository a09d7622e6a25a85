// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

/**
 * Unlike Minecraft's, this never negates the term's result.
 */
public record InvertedLootItemCondition(LootItemCondition term) implements LootItemCondition {
    public static LootItemCondition.Builder invert(LootItemCondition.Builder toInvert) {
        return () -> new InvertedLootItemCondition(toInvert.build());
    }
}
