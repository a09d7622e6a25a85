/*
 * Registers three metal bow recipes that share one shaped layout. They differ only in the metal
 * ingot, the result item and the craft time: 500 for ancient metal, 800 for mithril and 1200 for
 * adamantium.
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
import net.minecraft.world.item.crafting.Recipe;

public final class Underworld_Bow_Recipes {

    private Underworld_Bow_Recipes() {
    }

    public static void register() {
        registerAncientMetalBow();
        registerMithrilBow();
        registerAdamantiumBow();
    }

    private static void registerAncientMetalBow() {
        register("ancient_metal_bow", net.minecraft.world.item.crafting.Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()), ModItems.ANCIENT_METAL_BOW.get(), 500);
    }

    private static void registerMithrilBow() {
        register("mithril_bow", net.minecraft.world.item.crafting.Ingredient.of(ModItems.MITHRIL_INGOT.get()), ModItems.MITHRIL_BOW.get(), 800);
    }

    private static void registerAdamantiumBow() {
        register("adamantium_bow", net.minecraft.world.item.crafting.Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()), ModItems.ADAMANTIUM_BOW.get(), 1200);
    }

    /**
     * Sticks sit above, left of and below the center, string fills the whole right column, and the
     * metal ingot takes the center cell. Each bow costs three sticks, three string and one ingot.
     */
    private static void register(String id, net.minecraft.world.item.crafting.Ingredient metalIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(" IS", "IMS", " IS")
                        .define('I', net.minecraft.world.item.crafting.Ingredient.of(Items.STICK))
                        .define('S', net.minecraft.world.item.crafting.Ingredient.of(Items.STRING))
                        .define('M', metalIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    /**
     * Builds a recipe key under the underworld namespace, for example underworld:mithril_bow.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
