// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.LootItemCondition.
package net.minecraft.world.level.storage.loot.predicates;

// Plain data: conditions are kept as built; no loot is rolled in the stand-in.
public interface LootItemCondition {
    @FunctionalInterface
    interface Builder {
        LootItemCondition build();

        default AnyOfCondition.Builder or(Builder other) {
            return AnyOfCondition.anyOf(this, other);
        }

        default Builder invert() {
            return InvertedLootItemCondition.invert(this);
        }
    }
}
