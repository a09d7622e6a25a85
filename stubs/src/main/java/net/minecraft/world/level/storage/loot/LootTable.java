// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

// Plain data: a table keeps its pools; no loot is rolled in the stand-in.
public class LootTable {
    public static final LootTable EMPTY = new LootTable(LootContextParamSets.EMPTY, Optional.empty(), List.of(), List.of());

    private final ContextKeySet paramSet;
    private final Optional<Identifier> randomSequence;
    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;

    LootTable(ContextKeySet paramSet, Optional<Identifier> randomSequence, List<LootPool> pools,
              List<LootItemFunction> functions) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = List.copyOf(pools);
        this.functions = List.copyOf(functions);
    }

    public static Builder lootTable() {
        return new Builder();
    }

    public ContextKeySet getParamSet() {
        return this.paramSet;
    }

    public List<LootPool> pools() {
        return this.pools;
    }

    public List<LootItemFunction> functions() {
        return this.functions;
    }

    public Optional<Identifier> randomSequence() {
        return this.randomSequence;
    }

    /**
     * Always returns a new empty list and ignores its argument, whereas Minecraft rolls the
     * table's pools with the given parameters.
     */
    public List<ItemStack> getRandomItems(LootParams params) {
        return new ArrayList<>();
    }

    public static class Builder implements FunctionUserBuilder<Builder> {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private ContextKeySet paramSet = LootContextParamSets.ALL_PARAMS;
        private Optional<Identifier> randomSequence = Optional.empty();

        public Builder withPool(LootPool.Builder pool) {
            this.pools.add(pool.build());
            return this;
        }

        public Builder setParamSet(ContextKeySet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder setRandomSequence(Identifier randomSequence) {
            this.randomSequence = Optional.of(randomSequence);
            return this;
        }

        @Override
        public Builder apply(LootItemFunction.Builder function) {
            this.functions.add(function.build());
            return this;
        }

        @Override
        public Builder unwrap() {
            return this;
        }

        public LootTable build() {
            return new LootTable(this.paramSet, this.randomSequence, this.pools, this.functions);
        }
    }
}
