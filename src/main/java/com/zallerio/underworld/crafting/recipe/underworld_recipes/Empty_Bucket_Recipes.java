/*
 * Registers six metal bucket recipes through a shared register() that takes the recipe id, the
 * metal ingredient and the bucket item. Every recipe uses the same V-shaped pattern, experience 0
 * and time 100. The resulting buckets are the same items the dough recipe's remainders give back
 * for the matching water buckets.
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

public final class Empty_Bucket_Recipes {
    private Empty_Bucket_Recipes() {
    }

    public static void register() {
        registerCopperBucket();
        registerSilverBucket();
        registerGoldenBucket();
        registerAncientMetalBucket();
        registerMithrilBucket();
        registerAdamantiumBucket();
    }

    /**
     * Copper and gold use vanilla ingots, while silver, ancient metal, mithril and adamantium use
     * mod ingots resolved with get() at registration time.
     */
    private static void registerCopperBucket() {
        register(
                "copper_bucket",
                Ingredient.of(Items.COPPER_INGOT),
                ModItems.COPPER_BUCKET.get()
        );
    }

    private static void registerSilverBucket() {
        register(
                "silver_bucket",
                Ingredient.of(ModItems.SILVER_INGOT.get()),
                ModItems.SILVER_BUCKET.get()
        );
    }

    private static void registerGoldenBucket() {
        register(
                "golden_bucket",
                Ingredient.of(Items.GOLD_INGOT),
                ModItems.GOLDEN_BUCKET.get()
        );
    }

    private static void registerAncientMetalBucket() {
        register(
                "ancient_metal_bucket",
                Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()),
                ModItems.ANCIENT_METAL_BUCKET.get()
        );
    }

    private static void registerMithrilBucket() {
        register(
                "mithril_bucket",
                Ingredient.of(ModItems.MITHRIL_INGOT.get()),
                ModItems.MITHRIL_BUCKET.get()
        );
    }

    private static void registerAdamantiumBucket() {
        register(
                "adamantium_bucket",
                Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()),
                ModItems.ADAMANTIUM_BUCKET.get()
        );
    }

    /**
     * The pattern "X X"," X " takes three of the metal, two on the top row with a gap and one
     * centred below, 3 wide and 2 tall. The ingredient is passed per call, so one method serves
     * all six metals, and both suppliers build a single-bucket stack.
     */
    private static void register(String id, Ingredient metalIngredient, net.minecraft.world.item.Item bucketItem) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("X X", " X ")
                        .define('X', metalIngredient)
                        .result(() -> new ItemStack(bucketItem))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(bucketItem)
        );
    }

    /**
     * Builds the recipe key in the "underworld" namespace, for example underworld:copper_bucket.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
