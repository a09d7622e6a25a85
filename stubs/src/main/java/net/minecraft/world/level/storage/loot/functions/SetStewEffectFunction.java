// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.SetStewEffectFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Unlike Minecraft's, this takes no conditions and never adds an effect to a stew.
 */
public record SetStewEffectFunction(List<EffectEntry> effects) implements LootItemFunction {
    public static Builder stewEffect() {
        return new Builder();
    }

    public record EffectEntry(Holder<MobEffect> effect, NumberProvider duration) {
    }

    public static class Builder implements LootItemFunction.Builder {
        private final List<EffectEntry> effects = new ArrayList<>();

        public Builder withEffect(Holder<MobEffect> effect, NumberProvider duration) {
            this.effects.add(new EffectEntry(effect, duration));
            return this;
        }

        @Override
        public LootItemFunction build() {
            return new SetStewEffectFunction(List.copyOf(this.effects));
        }
    }
}
