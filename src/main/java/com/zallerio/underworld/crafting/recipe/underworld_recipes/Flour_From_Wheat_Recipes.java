/*
 * Registers one shaped recipe that turns a single row of three wheat into flour, built through
 * ShapedRecipeHelper and stored in UnderworldRecipeRegistry as underworld:flour_from_wheat.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Flour_From_Wheat_Recipes {

    private Flour_From_Wheat_Recipes() {
    }

    public static void register() {
        // The pattern is one row of three W cells, so the grid is three wide and one tall; time
        // 100 and zero experience match the golden apple and ice cream recipes.
        var recipe = ShapedRecipeHelper.builder()
                .pattern("WWW")
                .define('W', Ingredient.of(Items.WHEAT))
                .result(() -> new ItemStack(ModItems.FLOUR.get()))
                .experience(0)
                .time(100)
                .build();
        UnderworldRecipeRegistry.register(recipeId("flour_from_wheat"), recipe, () -> new ItemStack(ModItems.FLOUR.get()));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
