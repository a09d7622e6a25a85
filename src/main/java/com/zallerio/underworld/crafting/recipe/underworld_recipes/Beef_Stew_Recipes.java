/*
 * Registers one shapeless beef stew recipe: a bowl of water, cooked beef, a baked potato and a
 * brown mushroom in any grid slots produce one beef stew, with no experience cost.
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

public final class Beef_Stew_Recipes {
    private Beef_Stew_Recipes() {}

    public static void register() {
        // Each of the four ingredients needs its own item, so exactly four occupied slots are
        // required and any extra item fails the slot-count check. A time of 100 matches the
        // builder's default.
        UnderworldRecipeRegistry.register(
                recipeId("beef_stew"),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(ModItems.BOWL_OF_WATER.get()))
                        .ingredient(Ingredient.of(Items.COOKED_BEEF))
                        .ingredient(Ingredient.of(Items.BAKED_POTATO))
                        .ingredient(Ingredient.of(Items.BROWN_MUSHROOM))
                        .result(() -> new ItemStack(ModItems.BEEF_STEW.get()))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(ModItems.BEEF_STEW.get())
        );
    }

    /**
     * Builds the key "underworld:<id>" used to register the recipe.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
