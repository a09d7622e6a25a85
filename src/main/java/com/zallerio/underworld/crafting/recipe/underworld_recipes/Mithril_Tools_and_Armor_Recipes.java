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
 * 秘银工具与装备合成配方注册类
 * <p>
 * 注册秘银材质的剑、镐、斧、铲、锄、手斧、战斧、战锤、匕首以及全套盔甲的合成配方。
 * </p>
 */
public final class Mithril_Tools_and_Armor_Recipes {

    private Mithril_Tools_and_Armor_Recipes() {
    }

    /**
     * 注册所有秘银工具与装备配方到 {@link UnderworldRecipeRegistry}。
     */
    public static void register() {
        registerSword();
        registerPickaxe();
        registerAxe();
        registerShovel();
        registerHoe();
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();
        registerHelmet();
        registerChestplate();
        registerLeggings();
        registerBoots();
    }

    // ==================== 私有注册方法 ====================

    private static void registerSword() {
        // Two ingots over one stick.
        register("mithril_sword",
                new String[]{"S", "S", "I"},
                ModItems.MITHRIL_SWORD.get(), 800);
    }

    private static void registerPickaxe() {
        // Three ingots across the top, with two sticks below in the middle column.
        register("mithril_pickaxe",
                new String[]{"SSS", " I ", " I "},
                ModItems.MITHRIL_PICKAXE.get(), 800);
    }

    private static void registerAxe() {
        // Three ingots and two sticks in a two-column pattern.
        register("mithril_axe",
                new String[]{"SS", "SI", " I"},
                ModItems.MITHRIL_AXE.get(), 800);
    }

    private static void registerShovel() {
        // One ingot above two sticks.
        register("mithril_shovel",
                new String[]{"S", "I", "I"},
                ModItems.MITHRIL_SHOVEL.get(), 800);
    }

    private static void registerHoe() {
        // Two ingots and two sticks.
        register("mithril_hoe",
                new String[]{"SS", " I", " I"},
                ModItems.MITHRIL_HOE.get(), 800);
    }

    private static void registerHatchet() {
        // Same layout as the iron hatchet, with one ingot and two sticks, but time 1000 instead of
        // 400.
        register("mithril_hatchet",
                new String[]{"SI", " I"},
                ModItems.MITHRIL_HATCHET.get(), 1000);
    }

    private static void registerBattleAxe() {
        // Four ingots and two sticks, with time 1200.
        register("mithril_battle_axe",
                new String[]{"S S", "SIS", " I "},
                ModItems.MITHRIL_BATTLE_AXE.get(), 1200);
    }

    private static void registerWarHammer() {
        // Five ingots and two sticks; at time 1500 it is the slowest of the weapons.
        register("mithril_war_hammer",
                new String[]{"SSS", "SIS", " I "},
                ModItems.MITHRIL_WAR_HAMMER.get(), 1500);
    }

    private static void registerDagger() {
        // One ingot above one stick, at the basic-tool time of 800.
        register("mithril_dagger",
                new String[]{"S", "I"},
                ModItems.MITHRIL_DAGGER.get(), 800);
    }

    private static void registerHelmet() {
        // Armor patterns contain only S, so they need no sticks; the helmet takes five ingots in
        // two rows.
        register("mithril_helmet",
                new String[]{"SSS", "S S"},
                ModItems.MITHRIL_HELMET.get(), 1200);
    }

    private static void registerChestplate() {
        // Eight ingots, the most of any recipe here, with the longest time, 2000.
        register("mithril_chestplate",
                new String[]{"S S", "SSS", "SSS"},
                ModItems.MITHRIL_CHESTPLATE.get(), 2000);
    }

    private static void registerLeggings() {
        // Seven ingots, with time 1600.
        register("mithril_leggings",
                new String[]{"SSS", "S S", "S S"},
                ModItems.MITHRIL_LEGGINGS.get(), 1600);
    }

    private static void registerBoots() {
        // Four ingots in a two-row pattern, with time 1200.
        register("mithril_boots",
                new String[]{"S S", "S S"},
                ModItems.MITHRIL_BOOTS.get(), 1200);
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
        // Both keys are defined for every recipe, including the armor patterns that contain no I.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', Ingredient.of(ModItems.MITHRIL_INGOT.get()))
                        .define('I', Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(item))
                        .experience(0)
                        .time(time)
                        .build(),
                () -> new ItemStack(item)
        );
    }

    /**
     * Builds the key in the underworld namespace; for example, mithril_sword becomes
     * underworld:mithril_sword.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
