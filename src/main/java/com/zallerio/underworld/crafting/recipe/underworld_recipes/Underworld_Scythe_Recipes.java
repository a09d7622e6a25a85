/*
 * Registers seven shaped scythe recipes, one for each metal from copper to adamantium, under the
 * "underworld" namespace. register() calls each tier method in turn, and each one hands its id,
 * metal ingredient, result item and time to the shared register helper. Copper, silver and gold
 * use a time of 300. Iron, ancient metal, mithril and adamantium use 400, 500, 800 and 1200.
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

public final class Underworld_Scythe_Recipes {
    private Underworld_Scythe_Recipes() {}

    public static void register() {
        registerCopperScythe();
        registerSilverScythe();
        registerGoldenScythe();
        registerIronScythe();
        registerAncientMetalScythe();
        registerMithrilScythe();
        registerAdamantiumScythe();
    }

    private static void registerCopperScythe() {
        register("copper_scythe", Ingredient.of(Items.COPPER_INGOT), ModItems.COPPER_SCYTHE.get(), 300);
    }

    private static void registerSilverScythe() {
        register("silver_scythe", Ingredient.of(ModItems.SILVER_INGOT.get()), ModItems.SILVER_SCYTHE.get(), 300);
    }

    private static void registerGoldenScythe() {
        register("golden_scythe", Ingredient.of(Items.GOLD_INGOT), ModItems.GOLDEN_SCYTHE.get(), 300);
    }

    private static void registerIronScythe() {
        register("iron_scythe", Ingredient.of(Items.IRON_INGOT), ModItems.IRON_SCYTHE.get(), 400);
    }

    private static void registerAncientMetalScythe() {
        register("ancient_metal_scythe", Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()), ModItems.ANCIENT_METAL_SCYTHE.get(), 500);
    }

    private static void registerMithrilScythe() {
        register("mithril_scythe", Ingredient.of(ModItems.MITHRIL_INGOT.get()), ModItems.MITHRIL_SCYTHE.get(), 800);
    }

    private static void registerAdamantiumScythe() {
        register("adamantium_scythe", Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()), ModItems.ADAMANTIUM_SCYTHE.get(), 1200);
    }

    /**
     * Three sticks fill the left column of the pattern as the handle. The metal goes at the top
     * middle and the middle right, which traces the curve of the blade, and the remaining cells
     * stay empty. Experience is 0. The result supplier goes both into the built recipe and, as its
     * own argument, to the registry, and each call yields a new one-item stack.
     */
    private static void register(String id, Ingredient metalIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("IS ", "I S", "I  ")
                        .define('I', Ingredient.of(Items.STICK))
                        .define('S', metalIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    /**
     * Namespaces the id the same way the other recipe classes do, so "iron_scythe" maps to
     * underworld:iron_scythe in Registries.RECIPE.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
