/*
 * Registers one shapeless recipe that combines a bowl of water, beetroot, cooked chicken and a
 * carrot into a single chicken soup, with zero experience and a craft time of 100. It is built
 * with ShapelessRecipeHelper, and the registry also gets a supplier for the same one-soup stack.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Chicken_Soup_Recipes {
    private Chicken_Soup_Recipes() {}

    public static void register() {
        UnderworldRecipeRegistry.register(
                recipeId("chicken_soup"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(ModItems.BOWL_OF_WATER.get()))
                        .ingredient(Ingredient.of(Items.BEETROOT))
                        .ingredient(Ingredient.of(Items.COOKED_CHICKEN))
                        .ingredient(Ingredient.of(Items.CARROT))
                        .result(() -> new ItemStack(ModItems.CHICKEN_SOUP.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.CHICKEN_SOUP.get())
        );
    }

    /**
     * Wraps a path as a recipe key in the "underworld" namespace, so "chicken_soup" becomes
     * underworld:chicken_soup.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
