/*
 * Registers a shaped TNT recipe in the underworld namespace that yields one TNT block, with zero
 * experience and time 120.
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

public final class Tnt_Recipes {

    private Tnt_Recipes() {
    }

    public static void register() {
        registerTnt();
    }

    private static void registerTnt() {
        // Gunpowder fills the four corners and sand fills the four edges, with one iron nugget in
        // the center. Ingredient.of with two items lets each S slot take either sand or red sand,
        // in any mix.
        UnderworldRecipeRegistry.register(
                recipeId("tnt"),
                ShapedRecipeHelper.builder()
                        .pattern("GSG", "SNS", "GSG")
                        .define('G', Ingredient.of(Items.GUNPOWDER))
                        .define('S', Ingredient.of(Items.SAND, Items.RED_SAND))
                        .define('N', Ingredient.of(Items.IRON_NUGGET))
                        .result(() -> new ItemStack(Items.TNT))
                        .experience(0)
                        .time(120)
                        .build(),
                () -> new ItemStack(Items.TNT)
        );
    }

    /**
     * Builds the recipe key, giving underworld:tnt.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
