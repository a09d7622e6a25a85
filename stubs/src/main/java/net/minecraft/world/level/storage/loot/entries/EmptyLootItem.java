// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.EmptyLootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class EmptyLootItem extends LootPoolSingletonContainer {
    EmptyLootItem(int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, quality, conditions, functions);
    }

    public static LootPoolSingletonContainer.Builder<?> emptyItem() {
        return new Builder();
    }

    public static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new EmptyLootItem(this.weight, this.quality, getConditions(), getFunctions());
        }
    }
}
