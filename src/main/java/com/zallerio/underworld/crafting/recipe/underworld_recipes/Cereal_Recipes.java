/*
 * Registers one shapeless recipe that combines a bowl of milk, wheat and sugar into a single
 * cereal, with zero experience and a craft time of 100. It is built with ShapelessRecipeHelper,
 * and the registry gets a supplier for the same one-cereal stack under the key underworld:cereal.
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

public final class Cereal_Recipes {
    private Cereal_Recipes() {}

    public static void register() {
        UnderworldRecipeRegistry.register(
                recipeId("cereal"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(ModItems.BOWL_OF_MILK.get()))
                        .ingredient(Ingredient.of(Items.WHEAT))
                        .ingredient(Ingredient.of(Items.SUGAR))
                        .result(() -> new ItemStack(ModItems.CEREAL.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.CEREAL.get())
        );
    }

    /**
     * Wraps a path as a recipe key in the "underworld" namespace, so "cereal" becomes
     * underworld:cereal.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
