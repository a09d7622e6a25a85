package com.zallerio.underworld.world.villager_trade.override_villager_trade;

import java.util.List;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.trading.TradeSet;
import net.minecraft.world.item.trading.VillagerTrade;

/**
 * One trade set per profession level and three for the wandering trader, each drawing from the
 * level tag of the same path that OverrideVillagerTradeTagsData binds.
 */
public final class OverrideTradeSets {
    /**
     * COMMON_SMITH is no profession: its tags are merged into the armorer, weaponsmith and
     * toolsmith tags.
     */
    private static final List<String> PROFESSIONS = List.of(
            "armorer", "butcher", "cartographer", "cleric", "farmer", "fisherman", "fletcher",
            "leatherworker", "librarian", "mason", "shepherd", "toolsmith", "weaponsmith");

    private OverrideTradeSets() {
    }

    public static void bootstrap(BootstrapContext<TradeSet> ctx) {
        HolderGetter<VillagerTrade> trades = ctx.lookup(Registries.VILLAGER_TRADE);
        // A villager is offered two trades of each level it reaches.
        for (String profession : PROFESSIONS) {
            for (int level = 1; level <= 5; level++) {
                register(ctx, trades, profession + "/level_" + level, 2);
            }
        }
        register(ctx, trades, "wandering_trader/buying", 2);
        register(ctx, trades, "wandering_trader/common", 5);
        register(ctx, trades, "wandering_trader/uncommon", 1);
    }

    /**
     * Set and tag share the path in the default namespace, as the VillagerTradeTags constants do.
     */
    private static void register(BootstrapContext<TradeSet> ctx, HolderGetter<VillagerTrade> trades, String path, int amount) {
        Identifier id = Identifier.withDefaultNamespace(path);
        TagKey<VillagerTrade> tag = TagKey.create(Registries.VILLAGER_TRADE, id);
        ctx.register(ResourceKey.create(Registries.TRADE_SET, id), new TradeSet(trades.getOrThrow(tag), amount));
    }
}
