/*
 * Registers compression recipes that turn shards or nuggets into their full item, and
 * decomposition recipes that split ingots back into nuggets. All of them use the underworld
 * namespace, zero experience and time 100. register2x2 builds a shapeless recipe from four of one
 * item, register3x3 builds a shaped grid of nine, and registerDecompose1To9 builds a shapeless
 * recipe that turns one ingot into nine nuggets. Silver, ancient metal, mithril and adamantium get
 * both directions: nine nuggets make an ingot, and one ingot gives nine nuggets back.
 */
package com.zallerio.underworld.crafting.recipe.underworld_recipes;

import com.zallerio.underworld.crafting.recipe.UnderworldRecipeRegistry;
import com.zallerio.underworld.crafting.recipe.helper.ShapedRecipeHelper;
import com.zallerio.underworld.crafting.recipe.helper.ShapelessRecipeHelper;
import com.zallerio.underworld.registry.ModItems;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;

public final class Shard_Nugget_To_Ingot_Recipes {

    private Shard_Nugget_To_Ingot_Recipes() {
    }

    public static void register() {
        // Flint is the only item here that uses the four-shard path; every other call below needs
        // nine of its input.
        register2x2("flint_shard_to_flint", ModItems.FLINT_SHARD.get(), Items.FLINT);
        register3x3("obsidian_shard_to_obsidian", ModItems.OBSIDIAN_SHARD.get(), Items.OBSIDIAN);
        register3x3("emerald_shard_to_emerald", ModItems.EMERALD_SHARD.get(), Items.EMERALD);
        register3x3("diamond_shard_to_diamond", ModItems.DIAMOND_SHARD.get(), Items.DIAMOND);
        register3x3("silver_nugget_to_ingot", ModItems.SILVER_NUGGET.get(), ModItems.SILVER_INGOT.get());
        register3x3("ancient_metal_nugget_to_ingot", ModItems.ANCIENT_METAL_NUGGET.get(), ModItems.ANCIENT_METAL_INGOT.get());
        register3x3("mithril_nugget_to_ingot", ModItems.MITHRIL_NUGGET.get(), ModItems.MITHRIL_INGOT.get());
        register3x3("adamantium_nugget_to_ingot", ModItems.ADAMANTIUM_NUGGET.get(), ModItems.ADAMANTIUM_INGOT.get());

        // Decompose recipes (1 ingot -> 9 nuggets)
        registerDecompose1To9("silver_ingot_to_nugget", ModItems.SILVER_INGOT.get(), ModItems.SILVER_NUGGET.get());
        // Each decompose call mirrors one of the nugget-to-ingot calls above, with the ingot and
        // nugget arguments swapped.
        registerDecompose1To9("ancient_metal_ingot_to_nugget", ModItems.ANCIENT_METAL_INGOT.get(), ModItems.ANCIENT_METAL_NUGGET.get());
        registerDecompose1To9("mithril_ingot_to_nugget", ModItems.MITHRIL_INGOT.get(), ModItems.MITHRIL_NUGGET.get());
        registerDecompose1To9("adamantium_ingot_to_nugget", ModItems.ADAMANTIUM_INGOT.get(), ModItems.ADAMANTIUM_NUGGET.get());
    }

    /**
     * Despite its name, this recipe is shapeless. It lists four separate entries of the same input
     * and fixes no positions, and it yields a single result item.
     */
    private static void register2x2(String id, Item input, Item result) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapelessRecipeHelper.builder()
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(input))
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(input))
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(input))
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(input))
                        .result(() -> new ItemStack(result))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * Every cell of the pattern is S, so all nine slots must hold the input item to make one
     * result.
     */
    private static void register3x3(String id, Item input, Item result) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("SSS", "SSS", "SSS")
                        .define('S', net.minecraft.world.item.crafting.Ingredient.of(input))
                        .result(() -> new ItemStack(result))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * The ingot is the only ingredient. new ItemStack(nugget, 9) sets the output count, and the
     * same nine-nugget stack is built again for the registry's separate supplier.
     */
    private static void registerDecompose1To9(String id, Item ingot, Item nugget) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapelessRecipeHelper.builder()
                        .ingredient(net.minecraft.world.item.crafting.Ingredient.of(ingot))
                        .result(() -> new ItemStack(nugget, 9))
                        .experience(0)
                        .time(100)
                        .build(),
                () -> new ItemStack(nugget, 9)
        );
    }

    /**
     * Builds a recipe key under the underworld namespace, for example
     * underworld:silver_nugget_to_ingot.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
