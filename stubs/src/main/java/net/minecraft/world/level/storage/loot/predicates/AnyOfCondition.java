// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.predicates.AnyOfCondition.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the terms only; unlike Minecraft, nothing here tests whether any term passes.
 */
public record AnyOfCondition(List<LootItemCondition> terms) implements LootItemCondition {
    public static Builder anyOf(LootItemCondition.Builder... terms) {
        return new Builder(terms);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final List<LootItemCondition.Builder> terms = new ArrayList<>();

        public Builder(LootItemCondition.Builder... terms) {
            this.terms.addAll(List.of(terms));
        }

        @Override
        public Builder or(LootItemCondition.Builder other) {
            this.terms.add(other);
            return this;
        }

        @Override
        public LootItemCondition build() {
            return new AnyOfCondition(this.terms.stream().map(LootItemCondition.Builder::build).toList());
        }
    }
}
