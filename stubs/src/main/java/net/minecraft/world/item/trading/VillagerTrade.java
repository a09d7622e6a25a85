// Stand-in for Minecraft: net.minecraft.world.item.trading.VillagerTrade.
package net.minecraft.world.item.trading;

import java.util.List;
import java.util.Optional;
import net.minecraft.core.HolderSet;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public record VillagerTrade(TradeCost wants, Optional<TradeCost> additionalWants, ItemStackTemplate gives, int maxUses,
                            int xp, float reputationDiscount, Optional<HolderSet<Enchantment>> doubleTradePriceEnchantments,
                            List<LootItemFunction> givenItemModifiers) {
    public VillagerTrade(TradeCost wants, ItemStackTemplate gives, int maxUses, int xp, float reputationDiscount,
                         Optional<HolderSet<Enchantment>> doubleTradePriceEnchantments, List<LootItemFunction> givenItemModifiers) {
        this(wants, Optional.empty(), gives, maxUses, xp, reputationDiscount, doubleTradePriceEnchantments, givenItemModifiers);
    }
}
