/*
 * Maps coin items to the experience they are worth, for tooltip use. The table fills lazily on the
 * first lookup. Both queries call init, so callers need no set-up order, and repeated init calls
 * do nothing.
 */
package com.zallerio.underworld.client.tooltip;

import com.zallerio.underworld.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

public final class CurrencyTooltipRegistry {

    private CurrencyTooltipRegistry() {
    }

    private static final Map<Item, Integer> CURRENCY_XP = new HashMap<>();
    private static boolean initialized = false;

    public static void init() {
        // The flag is set before the entries are added, so the registered coin items are put in
        // the map only once.
        if (initialized) return;
        initialized = true;

        register(ModItems.COPPER_COIN.get(), 5);
        register(ModItems.SILVER_COIN.get(), 20);
        register(ModItems.IRON_COIN.get(), 50);
        register(ModItems.GOLDEN_COIN.get(), 100);
        register(ModItems.ANCIENT_METAL_COIN.get(), 500);
        register(ModItems.MITHRIL_COIN.get(), 1000);
        register(ModItems.ADAMANTIUM_COIN.get(), 10000);
    }

    private static void register(Item coin, int experience) {
        CURRENCY_XP.put(coin, experience);
    }

    /**
     * Returns null, not zero, for any item that is not a registered coin.
     */
    public static Integer getExperience(Item item) {
        init();
        return CURRENCY_XP.get(item);
    }

    public static boolean isCurrency(Item item) {
        init();
        return CURRENCY_XP.containsKey(item);
    }
}
