/*
 * Registers seven strongbox recipes, one per metal, through a shared register method that takes
 * the metal as a prepared ingredient. Each recipe surrounds an empty center with eight of that
 * metal and yields one strongbox, with zero experience. Craft times never drop along the
 * registration order, running from 300 for copper to 2000 for adamantium, with silver and gold
 * both at 400.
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

public final class Strongbox_Recipes {

    private Strongbox_Recipes() {
    }

    public static void register() {
        registerCopperStrongbox();
        registerSilverStrongbox();
        registerGoldenStrongbox();
        registerIronStrongbox();
        registerAncientMetalStrongbox();
        registerMithrilStrongbox();
        registerAdamantiumStrongbox();
    }

    private static void registerCopperStrongbox() {
        // Vanilla metals come from Items constants while mod metals call get() on ModItems
        // entries, which is why each caller builds its own ingredient.
        register("copper_strongbox", net.minecraft.world.item.crafting.Ingredient.of(Items.COPPER_INGOT), ModItems.COPPER_STRONGBOX.get(), 300);
    }

    private static void registerSilverStrongbox() {
        register("silver_strongbox", net.minecraft.world.item.crafting.Ingredient.of(ModItems.SILVER_INGOT.get()), ModItems.SILVER_STRONGBOX.get(), 400);
    }

    private static void registerGoldenStrongbox() {
        register("golden_strongbox", net.minecraft.world.item.crafting.Ingredient.of(Items.GOLD_INGOT), ModItems.GOLDEN_STRONGBOX.get(), 400);
    }

    private static void registerIronStrongbox() {
        register("iron_strongbox", net.minecraft.world.item.crafting.Ingredient.of(Items.IRON_INGOT), ModItems.IRON_STRONGBOX.get(), 500);
    }

    private static void registerAncientMetalStrongbox() {
        register("ancient_metal_strongbox", net.minecraft.world.item.crafting.Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()), ModItems.ANCIENT_METAL_STRONGBOX.get(), 800);
    }

    private static void registerMithrilStrongbox() {
        register("mithril_strongbox", net.minecraft.world.item.crafting.Ingredient.of(ModItems.MITHRIL_INGOT.get()), ModItems.MITHRIL_STRONGBOX.get(), 1200);
    }

    private static void registerAdamantiumStrongbox() {
        register("adamantium_strongbox", net.minecraft.world.item.crafting.Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()), ModItems.ADAMANTIUM_STRONGBOX.get(), 2000);
    }

    /**
     * The middle row is "M M", so the center cell stays empty and each strongbox takes eight
     * ingots.
     */
    private static void register(String id, net.minecraft.world.item.crafting.Ingredient metalIngredient, Item resultItem, int time) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("MMM", "M M", "MMM")
                        .define('M', metalIngredient)
                        .result(() -> new ItemStack(resultItem))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(resultItem)
        );
    }

    /**
     * Builds a recipe key under the underworld namespace, for example underworld:iron_strongbox.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
