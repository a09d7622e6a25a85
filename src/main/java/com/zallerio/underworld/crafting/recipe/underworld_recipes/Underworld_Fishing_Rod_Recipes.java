/*
 * Registers eight shaped fishing rod recipes in the "underworld" namespace with
 * UnderworldRecipeRegistry. The public register() calls one private method per tier, and each tier
 * passes an id, a hook ingredient, a result item and a time value to a shared register helper that
 * lays out the same stick-and-string grid. Only those values differ between tiers. Time rises from
 * 100 for flint to 800 for adamantium, and silver and gold both use 200. The ModItems holders are
 * read with get() while register() runs, so they must already be resolvable at that point.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Underworld_Fishing_Rod_Recipes {
    private Underworld_Fishing_Rod_Recipes() {}

    public static void register() {
        registerFlintFishingRod();
        registerCopperFishingRod();
        registerSilverFishingRod();
        registerGoldFishingRod();
        registerIronFishingRod();
        registerAncientMetalFishingRod();
        registerMithrilFishingRod();
        registerAdamantiumFishingRod();
    }

    private static void registerFlintFishingRod() {
        register("flint_fishing_rod", Ingredient.of(ModItems.FLINT_SHARD.get()), ModItems.FLINT_FISHING_ROD.get(), 100);
    }

    private static void registerCopperFishingRod() {
        register("copper_fishing_rod", Ingredient.of(Items.COPPER_NUGGET), ModItems.COPPER_FISHING_ROD.get(), 150);
    }

    private static void registerSilverFishingRod() {
        register("silver_fishing_rod", Ingredient.of(ModItems.SILVER_NUGGET.get()), ModItems.SILVER_FISHING_ROD.get(), 200);
    }

    private static void registerGoldFishingRod() {
        register("gold_fishing_rod", Ingredient.of(Items.GOLD_NUGGET), ModItems.GOLD_FISHING_ROD.get(), 200);
    }

    private static void registerIronFishingRod() {
        register("iron_fishing_rod", Ingredient.of(Items.IRON_NUGGET), ModItems.IRON_FISHING_ROD.get(), 250);
    }

    private static void registerAncientMetalFishingRod() {
        register("ancient_metal_fishing_rod", Ingredient.of(ModItems.ANCIENT_METAL_NUGGET.get()), ModItems.ANCIENT_METAL_FISHING_ROD.get(), 350);
    }

    private static void registerMithrilFishingRod() {
        register("mithril_fishing_rod", Ingredient.of(ModItems.MITHRIL_NUGGET.get()), ModItems.MITHRIL_FISHING_ROD.get(), 500);
    }

    private static void registerAdamantiumFishingRod() {
        register("adamantium_fishing_rod", Ingredient.of(ModItems.ADAMANTIUM_NUGGET.get()), ModItems.ADAMANTIUM_FISHING_ROD.get(), 800);
    }

    /**
     * Builds a 3x3 grid. Sticks (I) run diagonally from the top right to the bottom left, string
     * (S) fills the right column below the top row, and the hook ingredient (N) sits in the bottom
     * middle. Experience is fixed at 0. The result is supplied twice, once inside the recipe and
     * once as a separate argument to the registry, and each supplier makes a fresh one-item stack
     * of resultItem on every call.
     */
    private static void register(String id, Ingredient hookIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("  I", " IS", "INS")
                        .define('I', Ingredient.of(Items.STICK))
                        .define('S', Ingredient.of(Items.STRING))
                        .define('N', hookIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    /**
     * Puts the path under the "underworld" namespace, so "flint_fishing_rod" becomes the key
     * underworld:flint_fishing_rod in Registries.RECIPE.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
