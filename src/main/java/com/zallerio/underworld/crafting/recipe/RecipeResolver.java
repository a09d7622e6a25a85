/*
 * Finds the crafting recipe for a grid input. Vanilla recipes are checked before this mod's
 * registry, so the registry is only the fallback.
 */
package com.zallerio.underworld.crafting.recipe;

import java.util.Optional;

import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class RecipeResolver {

    public static Optional<RecipeHolder<CraftingRecipe>> findRecipe(
            RecipeManager recipeManager,
            CraftingInput input,
            Level level) {

        // ===== 1. MC原版配方优先 =====
        Optional<RecipeHolder<CraftingRecipe>> vanilla =
                recipeManager.getRecipeFor(
                        RecipeType.CRAFTING,
                        input,
                        level);

        // When both sources match the same input, the vanilla recipe wins.
        if (vanilla.isPresent()) {
            return vanilla;
        }

        // ===== 2. 自定义配方后备 =====
        UnderworldRecipeEntry entry =
                UnderworldRecipeRegistry.findRecipe(input, level);

        // No match in either source gives an empty Optional.
        if (entry == null) {
            return Optional.empty();
        }

        // Wraps the registry entry in a new holder built from its stored id, so callers handle it
        // like a vanilla match.
        return Optional.of(
                new RecipeHolder<>(entry.id(), entry.recipe())
        );
    }
}
