/*
 * Registers eight crafting recipes that move four metals between ingot and block form: silver,
 * ancient metal, mithril and adamantium. For each metal, a shaped recipe packs nine ingots into
 * one block, and a shapeless recipe splits a block back into nine ingots. register() is the only
 * entry point; it calls the two private builders, which assemble a recipe with ShapedRecipeHelper
 * or ShapelessRecipeHelper and pass it to UnderworldRecipeRegistry under a key from recipeId. Each
 * metal uses the same experience and time in both directions, so packing and unpacking cost the
 * same.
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
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

/**
 * 锭与块合成配方注册类
 * <p>
 * 汇总各矿锭合成为对应块（3x3）及块分解为锭（1→9）的配方。
 * </p>
 */
public final class Ingot_And_Block_Recipes {

    /**
     * Private constructor; the class only offers static registration and is never instantiated.
     */
    private Ingot_And_Block_Recipes() {
    }

    /**
     * 注册所有锭与块配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        // 白银
        register3x3("silver_ingot_to_block", ModItems.SILVER_INGOT.get(), ModItems.SILVER_BLOCK.get().asItem(), 0, 100);
        // 远古金属
        register3x3("ancient_metal_ingot_to_block", ModItems.ANCIENT_METAL_INGOT.get(), ModItems.ANCIENT_METAL_BLOCK.get().asItem(), 0, 250);
        // 秘银
        register3x3("mithril_ingot_to_block", ModItems.MITHRIL_INGOT.get(), ModItems.MITHRIL_BLOCK.get().asItem(), 0, 400);
        // 精金
        register3x3("adamantium_ingot_to_block", ModItems.ADAMANTIUM_INGOT.get(), ModItems.ADAMANTIUM_BLOCK.get().asItem(), 0, 600);

        // 白银块 → 9×白银
        registerDecompose1To9("silver_block_to_ingot", ModItems.SILVER_BLOCK.get().asItem(), ModItems.SILVER_INGOT.get(), 0, 100);
        // 远古金属块 → 9×远古金属
        registerDecompose1To9("ancient_metal_block_to_ingot", ModItems.ANCIENT_METAL_BLOCK.get().asItem(), ModItems.ANCIENT_METAL_INGOT.get(), 0, 250);
        // 秘银块 → 9×秘银
        registerDecompose1To9("mithril_block_to_ingot", ModItems.MITHRIL_BLOCK.get().asItem(), ModItems.MITHRIL_INGOT.get(), 0, 400);
        // 精金块 → 9×精金
        registerDecompose1To9("adamantium_block_to_ingot", ModItems.ADAMANTIUM_BLOCK.get().asItem(), ModItems.ADAMANTIUM_INGOT.get(), 0, 600);
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 注册 3×3 有形配方，将 9 个材料锭合成为 1 个结果块。
     *
     * @param id         配方 ID 后缀
     * @param input      材料锭物品
     * @param result     结果块物品
     * @param experience 合成所需经验（点数）
     * @param time       合成所需时间（tick）
     */
    private static void register3x3(String id, Item input, Item result, int experience, int time) {
        // The pattern puts the single key S in all nine cells and binds S to the input item, so
        // the recipe asks for nine of it. The result supplier is passed twice, once to the builder
        // and once to the registry, and each lambda call builds a new ItemStack, so no stack
        // instance is shared between them.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern("SSS", "SSS", "SSS")
                        .define('S', Ingredient.of(input))
                        .result(() -> new ItemStack(result))
                        .experience(experience)
                        .time(time)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * 注册 3×3 有形配方（不需要经验，使用默认时间）。
     */
    private static void register3x3(String id, Item input, Item result) {
        // Delegates with experience 0 and time 300, so a caller gets the same nine-cell recipe at
        // these fixed costs.
        register3x3(id, input, result, 0, 300);
    }

    /**
     * 注册无形配方，将 1 个材料块分解为 9 个材料锭。
     *
     * @param id         配方 ID 后缀
     * @param input      材料块物品
     * @param result     结果锭物品
     * @param experience 分解所需经验（点数）
     * @param time       分解所需时间（tick）
     */
    private static void registerDecompose1To9(String id, Item input, Item result, int experience, int time) {
        // One ingredient and a result stack of count 9. For example, one silver block yields a
        // stack of nine silver ingots, with time 100 and no experience.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapelessRecipeHelper.builder()
                        .ingredient(Ingredient.of(input))
                        .result(() -> new ItemStack(result, 9))
                        .experience(experience)
                        .time(time)
                        .build(),
                () -> new ItemStack(result, 9)
        );
    }

    /**
     * 注册无形分解配方（不需要经验，使用默认时间）。
     */
    private static void registerDecompose1To9(String id, Item input, Item result) {
        // Same delegation as the 3x3 overload: experience 0 and time 300.
        registerDecompose1To9(id, input, result, 0, 300);
    }

    /**
     * Builds a key in the recipe registry under the underworld namespace; for example,
     * silver_ingot_to_block becomes underworld:silver_ingot_to_block. Every recipe class here uses
     * the same namespace, so a repeated id in any of them would name the same key.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
