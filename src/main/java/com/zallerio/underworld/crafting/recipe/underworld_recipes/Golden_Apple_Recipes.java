/*
 * Registers one shaped recipe that surrounds an apple with eight gold nuggets to make the vanilla
 * golden apple, routed through ShapedRecipeHelper and UnderworldRecipeRegistry.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Golden_Apple_Recipes {

    private Golden_Apple_Recipes() {
    }

    public static void register() {
        registerGoldenApple();
    }

    private static void registerGoldenApple() {
        // N fills the eight outer cells and A the centre, so one craft consumes eight nuggets and
        // one apple; time is 100 with zero experience.
        var recipe = ShapedRecipeHelper.builder()
                .pattern(
                        "NNN",
                        "NAN",
                        "NNN"
                )
                .define('N', Ingredient.of(Items.GOLD_NUGGET))
                .define('A', Ingredient.of(Items.APPLE))
                .result(() -> new ItemStack(Items.GOLDEN_APPLE))
                .experience(0)
                .time(100)
                .build();
        // The key lives in the underworld namespace, so it is underworld:golden_apple and does not
        // share an id with a minecraft-namespaced recipe, even though the result is a vanilla
        // item.
        UnderworldRecipeRegistry.register(recipeId("golden_apple"), recipe, () -> new ItemStack(Items.GOLDEN_APPLE));
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
