// Stand-in for Minecraft: net.minecraft.world.level.storage.loot.functions.ApplyBonusCount.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * The formula is held as its name beside loose numbers, unlike Minecraft, which keeps a typed
 * formula object.
 */
public record ApplyBonusCount(Holder<Enchantment> enchantment, String formula, int extra, float probability)
        implements LootItemFunction {

    public static LootItemFunction.Builder addOreBonusCount(Holder<Enchantment> enchantment) {
        return () -> new ApplyBonusCount(enchantment, "ore_drops", 0, 0.0F);
    }

    public static LootItemFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment) {
        return addUniformBonusCount(enchantment, 1);
    }

    public static LootItemFunction.Builder addUniformBonusCount(Holder<Enchantment> enchantment, int multiplier) {
        return () -> new ApplyBonusCount(enchantment, "uniform_bonus_count", multiplier, 0.0F);
    }

    public static LootItemFunction.Builder addBonusBinomialDistributionCount(Holder<Enchantment> enchantment,
                                                                            float probability, int extra) {
        return () -> new ApplyBonusCount(enchantment, "binomial_with_bonus_count", extra, probability);
    }
}
