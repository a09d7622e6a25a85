// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.AlternativesEntry.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

// The first child whose conditions pass is used.
public class AlternativesEntry extends LootPoolEntryContainer {
    /**
     * Children are only stored here. Minecraft picks the first child whose conditions pass, but
     * this stub never makes that choice.
     */
    private final List<LootPoolEntryContainer> children;

    AlternativesEntry(List<LootPoolEntryContainer> children, List<LootItemCondition> conditions) {
        super(conditions);
        this.children = List.copyOf(children);
    }

    public List<LootPoolEntryContainer> children() {
        return this.children;
    }

    public static Builder alternatives(LootPoolEntryContainer.Builder<?>... children) {
        return new Builder(children);
    }

    public static class Builder extends LootPoolEntryContainer.Builder<Builder> {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();

        public Builder(LootPoolEntryContainer.Builder<?>... children) {
            for (LootPoolEntryContainer.Builder<?> child : children) {
                this.entries.add(child.build());
            }
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public Builder otherwise(LootPoolEntryContainer.Builder<?> other) {
            this.entries.add(other.build());
            return this;
        }

        @Override
        public LootPoolEntryContainer build() {
            return new AlternativesEntry(this.entries, getConditions());
        }
    }
}
