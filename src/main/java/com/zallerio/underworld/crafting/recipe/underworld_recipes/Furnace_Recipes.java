/*
 * Registers five shaped recipes for furnace blocks, from a small clay furnace up to netherrack.
 * Each furnace method passes an id, a pattern and the item form of the block. The shared register
 * applies one legend covering all five materials, builds every furnace with a time of 150 and zero
 * experience, and stores it in UnderworldRecipeRegistry under an underworld key.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Furnace_Recipes {

    private Furnace_Recipes() {
    }

    public static void register() {
        registerClayFurnace();
        registerLargeClayFurnace();
        registerCobblestoneFurnace();
        registerObsidianFurnace();
        registerNetherrackFurnace();
    }

    /**
     * The only 2x2 pattern here: four clay filling the square.
     */
    private static void registerClayFurnace() {
        register(
                "clay_furnace",
                new String[]{
                        "AA",
                        "AA"
                },
                ModBlocks.CLAY_FURNACE.get().asItem()
        );
    }

    /**
     * The other four furnaces share a ring of eight blocks around an empty centre; only the letter
     * changes, here B for terracotta.
     */
    private static void registerLargeClayFurnace() {
        register(
                "large_clay_furnace",
                new String[]{
                        "BBB",
                        "B B",
                        "BBB"
                },
                ModBlocks.LARGE_CLAY_FURNACE.get().asItem()
        );
    }

    private static void registerCobblestoneFurnace() {
        register(
                "cobblestone_furnace",
                new String[]{
                        "CCC",
                        "C C",
                        "CCC"
                },
                ModBlocks.COBBLESTONE_FURNACE.get().asItem()
        );
    }

    private static void registerObsidianFurnace() {
        register(
                "obsidian_furnace",
                new String[]{
                        "DDD",
                        "D D",
                        "DDD"
                },
                ModBlocks.OBSIDIAN_FURNACE.get().asItem()
        );
    }

    private static void registerNetherrackFurnace() {
        register(
                "netherrack_furnace",
                new String[]{
                        "EEE",
                        "E E",
                        "EEE"
                },
                ModBlocks.NETHERRACK_FURNACE.get().asItem()
        );
    }

    /**
     * Each pattern uses exactly one of the letters A to E, yet all five are defined on every
     * build, which lets one helper serve every furnace. Time is fixed at 150 for all tiers, unlike
     * the gold tool recipes, whose time varies by item.
     */
    private static void register(String id, String[] pattern, net.minecraft.world.item.Item item) {
        var recipe = ShapedRecipeHelper.builder()
                .pattern(pattern)
                .define('A', Ingredient.of(Items.CLAY))
                .define('B', Ingredient.of(Items.TERRACOTTA))
                .define('C', Ingredient.of(Items.COBBLESTONE))
                .define('D', Ingredient.of(Items.OBSIDIAN))
                .define('E', Ingredient.of(Items.NETHERRACK))
                .result(() -> new ItemStack(item))
                .experience(0)
                .time(150)
                .build();
        // The registry key, the built recipe and a fresh-stack supplier go in together, e.g.
        // underworld:obsidian_furnace yields one obsidian furnace item.
        UnderworldRecipeRegistry.register(recipeId(id), recipe, () -> new ItemStack(item));
    }


    private static net.minecraft.world.item.crafting.Ingredient ingredientOfTag(net.minecraft.tags.TagKey<net.minecraft.world.item.Item> tag) {
        return net.minecraft.core.registries.BuiltInRegistries.ITEM.get(tag)
                .map(net.minecraft.world.item.crafting.Ingredient::of)
                .orElseGet(() -> net.minecraft.world.item.crafting.Ingredient.of(net.minecraft.core.HolderSet.emptyNamed(net.minecraft.core.registries.BuiltInRegistries.ITEM, tag)));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
