/*
 * Registers six crafting recipes that move raw silver, raw mithril and raw adamantium between
 * loose and block form. For each material, a shaped recipe packs nine raw pieces into a raw block,
 * and a shapeless one splits a raw block into nine pieces. register() calls the two private
 * builders, which build the recipe with ShapedRecipeHelper or ShapelessRecipeHelper and pass it,
 * with a result supplier, to UnderworldRecipeRegistry under a key from recipeId. Each material
 * uses the same experience and time in both directions, and the items are read from ModItems when
 * register() runs, not when the class loads.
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
 * 粗金属与粗金属块合成配方注册类
 * <p>
 * 汇总各矿粗金属合成为粗金属块（3x3），以及粗金属块分解为粗金属（1→9）的配方，
 * 涵盖白银、秘银与精金三种材质。
 * </p>
 */
public final class Raw_Ore_And_Raw_Block_Recipes {

    /**
     * Private constructor; the class only offers static registration and is never instantiated.
     */
    private Raw_Ore_And_Raw_Block_Recipes() {
    }

    /**
     * 注册所有粗金属与粗金属块配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        // 粗白银
        register3x3("raw_silver_to_raw_silver_block",
                ModItems.RAW_SILVER.get(), ModItems.RAW_SILVER_BLOCK.get().asItem(),
                0, 100);
        // 粗秘银
        register3x3("raw_mithril_to_raw_mithril_block",
                ModItems.RAW_MITHRIL.get(), ModItems.RAW_MITHRIL_BLOCK.get().asItem(),
                0, 400);
        // 粗精金
        register3x3("raw_adamantium_to_raw_adamantium_block",
                ModItems.RAW_ADAMANTIUM.get(), ModItems.RAW_ADAMANTIUM_BLOCK.get().asItem(),
                0, 600);

        // 粗白银块 → 9×粗白银
        registerDecompose1To9("raw_silver_block_to_raw_silver",
                ModItems.RAW_SILVER_BLOCK.get().asItem(), ModItems.RAW_SILVER.get(),
                0, 100);
        // 粗秘银块 → 9×粗秘银
        registerDecompose1To9("raw_mithril_block_to_raw_mithril",
                ModItems.RAW_MITHRIL_BLOCK.get().asItem(), ModItems.RAW_MITHRIL.get(),
                0, 400);
        // 粗精金块 → 9×粗精金
        registerDecompose1To9("raw_adamantium_block_to_raw_adamantium",
                ModItems.RAW_ADAMANTIUM_BLOCK.get().asItem(), ModItems.RAW_ADAMANTIUM.get(),
                0, 600);
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 注册 3x3 有形配方，将 9 个粗金属合成为 1 个粗金属块。
     *
     * @param id         配方 ID 后缀
     * @param input      粗金属物品
     * @param result     结果粗金属块物品
     * @param experience 合成所需经验（点数）
     * @param time       合成所需时间（tick）
     */
    private static void register3x3(String id, Item input, Item result, int experience, int time) {
        // The single key S fills all nine cells and is bound to the raw item, so the recipe asks
        // for nine of it. Each supplier call builds a new stack, so the builder and the registry
        // never share one instance.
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
     * 注册 3x3 有形配方（不需要经验，使用默认时间）。
     */
    private static void register3x3(String id, Item input, Item result) {
        // Delegates with experience 0 and time 300, keeping the nine-cell shape at these fixed
        // costs.
        register3x3(id, input, result, 0, 300);
    }

    /**
     * 注册无形配方，将 1 个粗金属块分解为 9 个粗金属。
     *
     * @param id         配方 ID 后缀
     * @param input      粗金属块物品
     * @param result     结果粗金属物品
     * @param experience 分解所需经验（点数）
     * @param time       分解所需时间（tick）
     */
    private static void registerDecompose1To9(String id, Item input, Item result, int experience, int time) {
        // One ingredient and a result stack of count 9. For example, one raw mithril block yields
        // nine raw mithril, with time 400 and no experience.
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

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        // Builds the key in the underworld namespace; for example, raw_silver_block_to_raw_silver
        // becomes underworld:raw_silver_block_to_raw_silver, the same namespace every other recipe
        // class here uses.
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
