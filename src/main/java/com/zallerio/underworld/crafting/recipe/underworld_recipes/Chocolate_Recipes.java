/*
 * Registers one shapeless recipe that combines sugar and cocoa beans into a single chocolate, with
 * zero experience and a craft time of 100. It is built with ShapelessRecipeHelper, and the
 * registry gets a supplier for the same one-chocolate stack.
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

public final class Chocolate_Recipes {
    private Chocolate_Recipes() {}

    public static void register() {
        UnderworldRecipeRegistry.register(
                recipeId("chocolate"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(Items.SUGAR))
                        .ingredient(Ingredient.of(Items.COCOA_BEANS))
                        .result(() -> new ItemStack(ModItems.CHOCOLATE.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.CHOCOLATE.get())
        );
    }

    /**
     * Wraps a path as a recipe key in the "underworld" namespace, so "chocolate" becomes
     * underworld:chocolate.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
