/*
 * Registers one shaped recipe that turns iron nuggets and redstone into a compass. register()
 * builds the recipe with ShapedRecipeHelper and passes it to UnderworldRecipeRegistry together
 * with its key and a compass supplier.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Compass_Recipes {
    private Compass_Recipes() {
    }

    public static void register() {
        registerCompass();
    }

    private static void registerCompass() {
        // Eight iron nuggets ring a single redstone in a 3x3 grid; the recipe uses experience 0
        // and time 150, and the same compass supplier is passed twice, once as the result and once
        // as the registry's third argument.
        UnderworldRecipeRegistry.register(
                recipeId("compass"),
                ShapedRecipeHelper.builder()
                        .pattern("NNN", "NRN", "NNN")
                        .define('N', Ingredient.of(Items.IRON_NUGGET))
                        .define('R', Ingredient.of(Items.REDSTONE))
                        .result(() -> new ItemStack(Items.COMPASS))
                        .experience(0)
                        .time(150)
                        .build(),
                () -> new ItemStack(Items.COMPASS)
        );
    }

    /**
     * Makes a key in the recipe registry under the "underworld" namespace, so "compass" becomes
     * underworld:compass.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
