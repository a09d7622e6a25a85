/*
 * Keeps custom crafting recipes in a static list, in registration order, and looks them up by grid
 * input or by output item. Both lookups scan the list from the start and return the first hit, so
 * an earlier registration hides any later overlapping one.
 */
package com.zallerio.underworld.crafting.recipe;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class UnderworldRecipeRegistry {
    private static final boolean DEBUG = false;
    private static final List<UnderworldRecipeEntry> RECIPES =
            new ArrayList<>();

    public static void init() {
    }

    /**
     * Appends with no duplicate check, so registering the same id twice adds two entries.
     */
    public static void register(
            ResourceKey<Recipe<?>> id,
            CraftingRecipe recipe,
            Supplier<ItemStack> result) {

        RECIPES.add(
                new UnderworldRecipeEntry(id, recipe, result)
        );
    }

    /**
     * Returns the live list, so callers see later registrations.
     */
    public static List<UnderworldRecipeEntry> getRecipes() {
        return RECIPES;
    }

    /**
     * 查找配方
     */
    public static UnderworldRecipeEntry findRecipe(
            CraftingInput input,
            Level level) {
        for (UnderworldRecipeEntry entry : RECIPES) {

            boolean match =
                    entry.recipe()
                            .matches(input, level);

            if (match) {
                return entry;
            }
        }

        // Null when no registered recipe matches; RecipeResolver turns that into an empty
        // Optional.
        return null;
    }

    public static UnderworldRecipeEntry findByResult(
            ItemStack stack
    ) {

        for (UnderworldRecipeEntry entry : RECIPES) {

            // Compares item and components but not count, so a stack of 5 matches a result of 1.
            if (ItemStack.isSameItemSameComponents(
                    entry.getResult(),
                    stack
            )) {
                return entry;
            }

        }

        return null;

    }
}
