/*
 * Registers six anvil recipes that share one 3×3 shaped pattern: three blocks across the top, one
 * ingot in the middle and three ingots across the bottom. They differ only in the metal's block
 * and ingot ingredients, the anvil produced and the craft time. The per-metal methods pass these
 * values to one helper, which builds the recipe with ShapedRecipeHelper and registers it with
 * UnderworldRecipeRegistry under an "underworld" key.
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

/**
 * 底界铁砧配方
 *
 * 合成台配方：
 * III (材料块)
 *  S  (材料锭)
 * SSS (材料锭)
 */
public final class Anvil_Recipes {

    private Anvil_Recipes() {}

    /** 注册底界铁砧配方到统一注册中心 */
    public static void register() {
        // Each call registers one recipe, and each id is distinct, so the order only affects
        // registration order.
        registerCopper_Anvil();
        registerSilver_Anvil();
        registerGold_Anvil();
        registerAncient_Metal_Anvil();
        registerMithril_Anvil();
        registerAdamantium_Anvil();
    }

    /**
     * 铜铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerCopper_Anvil() {
        // Copper and gold use vanilla blocks and ingots, while the other four use the mod's own
        // items.
        register(
                "copper_anvil",
                Ingredient.of(Items.COPPER_BLOCK),
                Ingredient.of(Items.COPPER_INGOT),
                ModItems.COPPER_ANVIL.get(),
                500
        );
    }

    /**
     * 银铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerSilver_Anvil() {
        register(
                "silver_anvil",
                Ingredient.of(ModItems.SILVER_BLOCK.get()),
                Ingredient.of(ModItems.SILVER_INGOT.get()),
                ModItems.SILVER_ANVIL.get(),
                600
        );
    }

    /**
     * 金铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerGold_Anvil() {
        register(
                "gold_anvil",
                Ingredient.of(Items.GOLD_BLOCK),
                Ingredient.of(Items.GOLD_INGOT),
                ModItems.GOLD_ANVIL.get(),
                560
        );
    }

    /**
     * 远古金属铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerAncient_Metal_Anvil() {
        register(
                "ancient_metal_anvil",
                Ingredient.of(ModItems.ANCIENT_METAL_BLOCK.get()),
                Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()),
                ModItems.ANCIENT_METAL_ANVIL.get(),
                1200
        );
    }

    /**
     * 秘银铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerMithril_Anvil() {
        register(
                "mithril_anvil",
                Ingredient.of(ModItems.MITHRIL_BLOCK.get()),
                Ingredient.of(ModItems.MITHRIL_INGOT.get()),
                ModItems.MITHRIL_ANVIL.get(),
                1800
        );
    }

    /**
     * 精金铁砧配方
     * 形状:
     *   III
     *    S
     *   SSS
     */
    private static void registerAdamantium_Anvil() {
        register(
                "adamantium_anvil",
                Ingredient.of(ModItems.ADAMANTIUM_BLOCK.get()),
                Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()),
                ModItems.ADAMANTIUM_ANVIL.get(),
                2800
        );
    }

    /**
     * Maps 'I' to the block ingredient and 'S' to the ingot, so each anvil needs three blocks and
     * four ingots. Experience is fixed at 0, so no recipe here requires experience. The result
     * item is captured once, and both suppliers create a new one-item stack on each call.
     */
    private static void register(String id, Ingredient blockIngredient, Ingredient ingotIngredient, Item result, int craftTime) {
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("III", " S ", "SSS")
                        .define('I', blockIngredient)
                        .define('S', ingotIngredient)
                        .result(() -> new ItemStack(result))
                        .experience(0)
                        .time(craftTime)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * Turns a plain id such as "copper_anvil" into a recipe registry key in the "underworld"
     * namespace.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
