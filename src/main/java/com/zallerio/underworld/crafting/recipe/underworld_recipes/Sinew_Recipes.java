/*
 * Registers one shapeless recipe that turns a single leather into four sinew, with zero experience
 * and time 100, under underworld:leather_to_sinew.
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
import net.minecraft.world.item.crafting.Recipe;

public final class Sinew_Recipes {

    private Sinew_Recipes() {
    }

    public static void register() {
        // The count of 4 appears both in the recipe result and in the separate registry supplier,
        // so a change to the yield has to be made in both places.
        UnderworldRecipeRegistry.register(
                recipeId("leather_to_sinew"),
                ShapelessRecipeHelper.builder()
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(Items.LEATHER))
                        .result(() -> new ItemStack(ModItems.SINEW.get(), 4))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.SINEW.get(), 4)
        );
    }

    /**
     * Builds the recipe key in the underworld namespace.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
