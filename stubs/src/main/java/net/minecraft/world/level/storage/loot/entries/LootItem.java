// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class LootItem extends LootPoolSingletonContainer {
    /**
     * Keeps the ItemLike exactly as given, whereas Minecraft's LootItem stores the item's registry
     * holder.
     */
    private final ItemLike item;

    LootItem(ItemLike item, int weight, int quality, List<LootItemCondition> conditions,
             List<LootItemFunction> functions) {
        super(weight, quality, conditions, functions);
        this.item = item;
    }

    public ItemLike item() {
        return this.item;
    }

    public static LootPoolSingletonContainer.Builder<?> lootTableItem(ItemLike item) {
        return new Builder(item);
    }

    public static class Builder extends LootPoolSingletonContainer.Builder<Builder> {
        private final ItemLike item;

        Builder(ItemLike item) {
            this.item = item;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new LootItem(this.item, this.weight, this.quality, getConditions(), getFunctions());
        }
    }
}
