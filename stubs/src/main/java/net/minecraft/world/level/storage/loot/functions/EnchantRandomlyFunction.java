// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Unlike Minecraft's, this function carries no conditions of its own and never enchants an item.
 */
public record EnchantRandomlyFunction(Optional<HolderSet<Enchantment>> options, boolean onlyCompatible)
        implements LootItemFunction {

    public static Builder randomEnchantment() {
        return new Builder();
    }

    public static class Builder implements LootItemFunction.Builder {
        private Optional<HolderSet<Enchantment>> options = Optional.empty();
        private boolean onlyCompatible = true;

        public Builder withOptions(HolderSet<Enchantment> options) {
            this.options = Optional.of(options);
            return this;
        }

        public Builder withOptions(Optional<HolderSet<Enchantment>> options) {
            this.options = options;
            return this;
        }

        public Builder allowingIncompatibleEnchantments() {
            this.onlyCompatible = false;
            return this;
        }

        @Override
        public LootItemFunction build() {
            return new EnchantRandomlyFunction(this.options, this.onlyCompatible);
        }
    }
}
