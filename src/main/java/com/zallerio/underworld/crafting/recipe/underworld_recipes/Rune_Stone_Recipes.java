/*
 * Registers two selectable shaped recipes, one for mithril rune stones and one for adamantium rune
 * stones, under the underworld namespace. Each method first builds a list of sixteen result
 * suppliers, one for each entry of the matching rune stone array. It passes that list to the
 * selectable builder along with a grid of nuggets around obsidian. The first array entry goes to
 * the registry as the separate supplier. The adamantium recipe uses a time of 800, against 400 for
 * mithril.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.SelectableShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Rune_Stone_Recipes {

    private Rune_Stone_Recipes() {
    }

    public static void register() {
        registerMithrilRuneStones();
        registerAdamantiumRuneStones();
    }

    private static void registerMithrilRuneStones() {
        List<Supplier<ItemStack>> variants = new ArrayList<>();
        // Indices 0 to 15 are read from the rune stone array only when each supplier runs. The
        // array must hold at least sixteen entries by then, or the call throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 16; i++) {
            // The copy into index is required because a lambda can only capture an effectively
            // final local, and the loop counter i keeps changing.
            int index = i;
            variants.add(() -> new ItemStack(ModItems.MITHRIL_RUNE_STONES[index].get()));
        }

        // The grid puts obsidian in the center and nuggets above, below, left and right of it,
        // with the corners as spaces. Variant 0 is the one given as the lone result supplier.
        UnderworldRecipeRegistry.register(
                recipeId("mithril_rune_stone"),
                SelectableShapedRecipeHelper.builder()
                        .pattern(" N ", "NON", " N ")
                        .define('O', Ingredient.of(Items.OBSIDIAN))
                        .define('N', Ingredient.of(ModItems.MITHRIL_NUGGET.get()))
                        .results(variants)
                        .experience(0)
                        .time(400)
                        .build(),
                () -> new ItemStack(ModItems.MITHRIL_RUNE_STONES[0].get())
        );
    }

    private static void registerAdamantiumRuneStones() {
        List<Supplier<ItemStack>> variants = new ArrayList<>();
        // Uses the same sixteen-supplier construction as the mithril method, reading
        // ADAMANTIUM_RUNE_STONES instead.
        for (int i = 0; i < 16; i++) {
            int index = i;
            variants.add(() -> new ItemStack(ModItems.ADAMANTIUM_RUNE_STONES[index].get()));
        }

        UnderworldRecipeRegistry.register(
                recipeId("adamantium_rune_stone"),
                SelectableShapedRecipeHelper.builder()
                        .pattern(" N ", "NON", " N ")
                        .define('O', Ingredient.of(Items.OBSIDIAN))
                        .define('N', Ingredient.of(ModItems.ADAMANTIUM_NUGGET.get()))
                        .results(variants)
                        .experience(0)
                        .time(800)
                        .build(),
                () -> new ItemStack(ModItems.ADAMANTIUM_RUNE_STONES[0].get())
        );
    }

    /**
     * Builds a recipe registry key in the underworld namespace, so recipeId("mithril_rune_stone")
     * names underworld:mithril_rune_stone.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
