/*
 * Registers seven coin recipes, one per metal, each through a single
 * CurrencyRecipeHelper.registerCurrency call. Each call passes an id, the nugget item, the coin
 * item and two integers. The first integer rises from copper to adamantium, from 5 up to 10000.
 * The second is 40 for every coin, and the helper decides how both are used.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.helper.CurrencyRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.world.item.Items;

public final class CurrencyRecipes {
    private CurrencyRecipes() {
    }

    public static void register() {
        CurrencyRecipeHelper.registerCurrency(
                "copper_coin",
                Items.COPPER_NUGGET,
                ModItems.COPPER_COIN.get(),
                5,
                40
        );

        // Copper, iron and gold use vanilla nuggets; silver, ancient metal, mithril and adamantium
        // use mod nuggets resolved with get() at registration time.
        CurrencyRecipeHelper.registerCurrency(
                "silver_coin",
                ModItems.SILVER_NUGGET.get(),
                ModItems.SILVER_COIN.get(),
                20,
                40
        );

        CurrencyRecipeHelper.registerCurrency(
                "iron_coin",
                Items.IRON_NUGGET,
                ModItems.IRON_COIN.get(),
                50,
                40
        );

        CurrencyRecipeHelper.registerCurrency(
                "golden_coin",
                Items.GOLD_NUGGET,
                ModItems.GOLDEN_COIN.get(),
                100,
                40
        );

        CurrencyRecipeHelper.registerCurrency(
                "ancient_metal_coin",
                ModItems.ANCIENT_METAL_NUGGET.get(),
                ModItems.ANCIENT_METAL_COIN.get(),
                500,
                40
        );

        CurrencyRecipeHelper.registerCurrency(
                "mithril_coin",
                ModItems.MITHRIL_NUGGET.get(),
                ModItems.MITHRIL_COIN.get(),
                1000,
                40
        );

        CurrencyRecipeHelper.registerCurrency(
                "adamantium_coin",
                ModItems.ADAMANTIUM_NUGGET.get(),
                ModItems.ADAMANTIUM_COIN.get(),
                10000,
                40
        );
    }
}
