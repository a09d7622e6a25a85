/*
 * Registers seven shapeless recipes, each taking a single bucket of stone of one material and
 * giving back that material's empty bucket. Every entry goes through registerBucketRecipe, which
 * builds the recipe with ShapelessRecipeHelper and passes the registry a supplier for the same
 * result.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public final class Bucket_of_Stone_Recipes {
    private Bucket_of_Stone_Recipes() {}

    public static void register() {
        registerBucketRecipe("copper_bucket_from_stone", ModItems.COPPER_BUCKET_OF_STONE.get(), ModItems.COPPER_BUCKET.get());
        registerBucketRecipe("silver_bucket_from_stone", ModItems.SILVER_BUCKET_OF_STONE.get(), ModItems.SILVER_BUCKET.get());
        registerBucketRecipe("golden_bucket_from_stone", ModItems.GOLDEN_BUCKET_OF_STONE.get(), ModItems.GOLDEN_BUCKET.get());
        // The iron variant returns the vanilla bucket, not a mod item.
        registerBucketRecipe("iron_bucket_from_stone", ModItems.IRON_BUCKET_OF_STONE.get(), Items.BUCKET);
        registerBucketRecipe("ancient_metal_bucket_from_stone", ModItems.ANCIENT_METAL_BUCKET_OF_STONE.get(), ModItems.ANCIENT_METAL_BUCKET.get());
        registerBucketRecipe("mithril_bucket_from_stone", ModItems.MITHRIL_BUCKET_OF_STONE.get(), ModItems.MITHRIL_BUCKET.get());
        registerBucketRecipe("adamantium_bucket_from_stone", ModItems.ADAMANTIUM_BUCKET_OF_STONE.get(), ModItems.ADAMANTIUM_BUCKET.get());
    }

    /**
     * Builds a one-ingredient recipe with zero experience and a craft time of 120. The recipe
     * result and the registry's supplier each create a new single stack of outputItem on every
     * call.
     */
    private static void registerBucketRecipe(String recipeName, Item inputItem, Item outputItem) {
        UnderworldRecipeRegistry.register(
            recipeId(recipeName),
            ShapelessRecipeHelper.builder()
                .ingredient(Ingredient.of(inputItem))
                .result(() -> new ItemStack(outputItem))
                .experience(0)
                .time(120)
                .build(),
            () -> new ItemStack(outputItem)
        );
    }

    /**
     * Wraps a path as a recipe key in the "underworld" namespace, for example
     * underworld:iron_bucket_from_stone.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
