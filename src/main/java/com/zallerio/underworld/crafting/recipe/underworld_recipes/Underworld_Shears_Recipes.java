/*
 * Registers six shaped shears recipes, copper through adamantium, in the "underworld" namespace.
 * Each tier method feeds an id, a metal ingredient, a result item and a time into one shared
 * register helper, which applies the same two-piece diagonal layout. This list has no iron tier.
 * Copper, silver and gold use a time of 200, then 500, 800 and 1200 follow for ancient metal,
 * mithril and adamantium.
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

public final class Underworld_Shears_Recipes {
    private Underworld_Shears_Recipes() {}

    public static void register() {
        registerCopperShears();
        registerSilverShears();
        registerGoldenShears();
        registerAncientMetalShears();
        registerMithrilShears();
        registerAdamantiumShears();
    }

    private static void registerCopperShears() {
        register("copper_shears", Ingredient.of(Items.COPPER_INGOT), ModItems.COPPER_SHEARS.get(), 200);
    }

    private static void registerSilverShears() {
        register("silver_shears", Ingredient.of(ModItems.SILVER_INGOT.get()), ModItems.SILVER_SHEARS.get(), 200);
    }

    private static void registerGoldenShears() {
        register("golden_shears", Ingredient.of(Items.GOLD_INGOT), ModItems.GOLDEN_SHEARS.get(), 200);
    }

    private static void registerAncientMetalShears() {
        register("ancient_metal_shears", Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()), ModItems.ANCIENT_METAL_SHEARS.get(), 500);
    }

    private static void registerMithrilShears() {
        register("mithril_shears", Ingredient.of(ModItems.MITHRIL_INGOT.get()), ModItems.MITHRIL_SHEARS.get(), 800);
    }

    private static void registerAdamantiumShears() {
        register("adamantium_shears", Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()), ModItems.ADAMANTIUM_SHEARS.get(), 1200);
    }

    /**
     * The pattern is two rows of two characters each, with metal on the diagonal from the top left
     * to the bottom right and spaces leaving the other two cells empty. No stick or other
     * ingredient is defined, so the two metal pieces are the whole input. Experience is 0, and the
     * same result supplier is given to both the recipe and the registry.
     */
    private static void register(String id, Ingredient metalIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("S ", " S")
                        .define('S', metalIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    /**
     * Turns the path into a recipe key in the "underworld" namespace, so "copper_shears" becomes
     * underworld:copper_shears.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
