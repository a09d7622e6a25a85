/*
 * Registers four copper tool and weapon recipes that share one ingredient scheme, where 'S' is a
 * copper ingot and 'I' is a stick. Each small method supplies only an id, a pattern, the result
 * item and a craft time. The shared private register() turns those into a ShapedRecipeHelper
 * recipe and a registry entry. Only the no-argument register() is public.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Copper_Tools_Recipes {
    private Copper_Tools_Recipes() {
    }

    public static void register() {
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();
    }

    /**
     * 2x2 shape: one copper ingot beside the top stick, with a second stick below it; time 300.
     */
    private static void registerHatchet() {
        register(
                "copper_hatchet",
                new String[]{"SI", " I"},
                ModItems.COPPER_HATCHET.get(),
                300
        );
    }

    /**
     * 3x3 shape: four copper ingots around the upper stick, with a second stick centred below;
     * time 500.
     */
    private static void registerBattleAxe() {
        register(
                "copper_battle_axe",
                new String[]{"S S", "SIS", " I "},
                ModItems.COPPER_BATTLE_AXE.get(),
                500
        );
    }

    /**
     * Five copper ingots cap the upper stick, and a second stick sits below; time 600.
     */
    private static void registerWarHammer() {
        register(
                "copper_war_hammer",
                new String[]{"SSS", "SIS", " I "},
                ModItems.COPPER_WAR_HAMMER.get(),
                600
        );
    }

    /**
     * One copper ingot above one stick, one column wide; time 200.
     */
    private static void registerDagger() {
        register(
                "copper_dagger",
                new String[]{"S", "I"},
                ModItems.COPPER_DAGGER.get(),
                200
        );
    }

    /**
     * The caller resolves the item with get() when it registers the recipe, and both suppliers
     * capture that item to build a fresh one-item stack per call. Experience is fixed at 0 for
     * every copper recipe.
     */
    private static void register(String id,
                                 String[] pattern,
                                 Item item,
                                 int craftTime) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', Ingredient.of(Items.COPPER_INGOT))
                        .define('I', Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(item))
                        .experience(0)
                        .time(craftTime)
                        .build(),
                () -> new ItemStack(item)
        );
    }

    /**
     * Builds the recipe key in the "underworld" namespace from the given path, for example
     * underworld:copper_dagger.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
