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
 * 铁制工具合成配方注册类
 * <p>
 * 注册铁材质的手斧、战斧、战锤及匕首的合成配方，
 * 均不需要经验。
 * </p>
 */
public final class Iron_Tools_Recipes {

    private Iron_Tools_Recipes() {
    }

    /**
     * 注册所有铁制工具配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();
    }

    // ==================== 私有注册方法 ====================

    private static void registerHatchet() {
        // Two-by-two pattern of one iron ingot and two sticks, with time 400.
        register("iron_hatchet",
                new String[]{"SI", " I"},
                ModItems.IRON_HATCHET.get(), 400);
    }

    private static void registerBattleAxe() {
        // Four ingots and two sticks in a three-by-three pattern, with time 600.
        register("iron_battle_axe",
                new String[]{"S S", "SIS", " I "},
                ModItems.IRON_BATTLE_AXE.get(), 600);
    }

    private static void registerWarHammer() {
        // Five ingots and two sticks, one ingot more than the battle axe, with time 700.
        register("iron_war_hammer",
                new String[]{"SSS", "SIS", " I "},
                ModItems.IRON_WAR_HAMMER.get(), 700);
    }

    private static void registerDagger() {
        // One-column pattern with one ingot above one stick; its time of 300 is the shortest of
        // the four.
        register("iron_dagger",
                new String[]{"S", "I"},
                ModItems.IRON_DAGGER.get(), 300);
    }

    // ==================== 私有辅助方法 ====================

    /**
     * 注册一个有形配方。
     *
     * @param id      配方 ID 后缀
     * @param pattern 合成图案
     * @param item    结果物品
     * @param time    合成所需时间（tick）
     */
    private static void register(String id, String[] pattern, Item item, int time) {
        // The patterns above use only S and I, the two keys defined here; experience is fixed at 0
        // for every iron tool.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', Ingredient.of(Items.IRON_INGOT))
                        .define('I', Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(item))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(item)
        );
    }

    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
