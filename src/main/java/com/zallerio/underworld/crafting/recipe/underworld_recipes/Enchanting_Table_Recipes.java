/*
 * Registers one shaped recipe that makes the emerald enchanting table from a book, emeralds and
 * obsidian. It builds the recipe with ShapedRecipeHelper and adds it to UnderworldRecipeRegistry
 * under underworld:emerald_enchanting_table.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Enchanting_Table_Recipes {

    private Enchanting_Table_Recipes() {
    }

    public static void register() {
        registerEmerald_Enchanting_Table();
    }

    private static void registerEmerald_Enchanting_Table() {
        // A book centred on top, an emerald on each side of the middle obsidian, and a full row of
        // obsidian below. That is one book, two emeralds and four obsidian, with experience 0 and
        // time 160.
        UnderworldRecipeRegistry.register(
                recipeId("emerald_enchanting_table"),
                ShapedRecipeHelper.builder()
                        .pattern(" B ", "EOE", "OOO")
                        .define('B', Ingredient.of(Items.BOOK))
                        .define('E', Ingredient.of(Items.EMERALD))
                        .define('O', Ingredient.of(Items.OBSIDIAN))
                        .result(() -> new ItemStack(ModItems.EMERALD_ENCHANTING_TABLE.get()))
                        .experience(0)
                        .time(160)
                        .build(),
                () -> new ItemStack(ModItems.EMERALD_ENCHANTING_TABLE.get())
        );
    }

    /**
     * Makes a key in the recipe registry under the "underworld" namespace from the given path.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
