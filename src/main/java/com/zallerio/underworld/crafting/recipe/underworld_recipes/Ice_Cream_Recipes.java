/*
 * Registers one shapeless recipe that combines a bowl of milk, sugar, a snowball and cocoa beans
 * into ice cream. It uses ShapelessRecipeHelper rather than the shaped helper the other recipe
 * classes use, then stores the result in UnderworldRecipeRegistry.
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

public final class Ice_Cream_Recipes {

    private Ice_Cream_Recipes() {
    }

    public static void register() {
        // Each ingredient() call adds one required item, so the recipe asks for these four items,
        // one of each, with no grid positions; time is 100 and experience 0.
        var recipe = ShapelessRecipeHelper.builder()
                .ingredient(Ingredient.of(ModItems.BOWL_OF_MILK.get()))
                .ingredient(Ingredient.of(Items.SUGAR))
                .ingredient(Ingredient.of(Items.SNOWBALL))
                .ingredient(Ingredient.of(Items.COCOA_BEANS))
                .result(() -> new ItemStack(ModItems.ICE_CREAM.get()))
                .experience(0)
                .time(100)
                .build();
        // Stored as underworld:ice_cream with a supplier that makes a fresh one-item ice cream
        // stack on each call.
        UnderworldRecipeRegistry.register(recipeId("ice_cream"), recipe, () -> new ItemStack(ModItems.ICE_CREAM.get()));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
