// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final int quality;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, int quality, List<LootItemCondition> conditions,
                                         List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.quality = quality;
        this.functions = List.copyOf(functions);
    }

    public int weight() {
        return this.weight;
    }

    public List<LootItemFunction> functions() {
        return this.functions;
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T>
            implements FunctionUserBuilder<T> {
        protected int weight = 1;
        protected int quality;
        private final List<LootItemFunction> functions = new ArrayList<>();

        @Override
        public T apply(LootItemFunction.Builder function) {
            this.functions.add(function.build());
            return getThis();
        }

        protected List<LootItemFunction> getFunctions() {
            return this.functions;
        }

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }

        public T setQuality(int quality) {
            this.quality = quality;
            return getThis();
        }
    }
}
