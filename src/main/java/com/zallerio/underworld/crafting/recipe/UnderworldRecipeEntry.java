/*
 * Pairs a recipe with its key and a supplier for its output stack.
 */
package com.zallerio.underworld.crafting.recipe;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.Recipe;

public record UnderworldRecipeEntry(
        ResourceKey<Recipe<?>> id,
        CraftingRecipe recipe,
        Supplier<ItemStack> result
) {

    /**
     * Calls the supplier on every call, so the stack is built at the moment of the call.
     */
    public ItemStack getResult() {
        return result.get();
    }
}
