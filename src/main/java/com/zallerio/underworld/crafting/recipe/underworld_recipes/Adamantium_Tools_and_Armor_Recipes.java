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
 * 精金工具和盔甲配方
 *
 * 合成台配方：
 * 武器:
 * - 剑: S / S / I
 * - 镐: SSS / I / I
 * - 斧: SS / SI / I
 * - 锹: S / I / I
 * - 锄: SS / I / I
 * - 战斧: S_S / SIS / _I_
 * - 战锤: SSS / SIS / _I_
 * - 匕首: S / I
 *
 * 盔甲:
 * - 头盔: SSS / S_S
 * - 胸甲: S_S / SSS / SSS
 * - 护腿: SSS / S_S / S_S
 * - 靴子: S_S / S_S
 *
 * S = 精金锭, I = 木棍, _ = 空位
 */
public final class Adamantium_Tools_and_Armor_Recipes {

    /**
     * Holds only static registration methods and is never instantiated.
     */
    private Adamantium_Tools_and_Armor_Recipes() {}

    /** 注册所有精金工具和盔甲配方到统一注册中心 */
    public static void register() {
        // 武器配方
        registerSword();
        // These calls only set the order of registration. Each recipe id passed below is distinct.
        registerPickaxe();
        registerAxe();
        registerShovel();
        registerHoe();
        registerHatchet();
        registerBattleAxe();
        registerWarHammer();
        registerDagger();

        // 盔甲配方
        registerHelmet();
        registerChestplate();
        registerLeggings();
        registerBoots();
    }

    // ==================== 武器 ====================

    /**
     * 剑配方
     * 形状:
     *   S
     *   S
     *   I
     */
    private static void registerSword() {
        // Ids become underworld:<id>. ModItems entries are read with get() when this runs, not
        // when crafting, so the items must already be registered.
        register("adamantium_sword",
                new String[]{"S", "S", "I"},
                ModItems.ADAMANTIUM_SWORD.get(),
                1200);
    }

    /**
     * 镐配方
     * 形状:
     *   SSS
     *    I
     *    I
     */
    private static void registerPickaxe() {
        register("adamantium_pickaxe",
                new String[]{"SSS", " I ", " I "},
                ModItems.ADAMANTIUM_PICKAXE.get(),
                1200);
    }

    /**
     * 斧配方
     * 形状:
     *   SS
     *   SI
     *    I
     */
    private static void registerAxe() {
        register("adamantium_axe",
                new String[]{"SS", "SI", " I"},
                ModItems.ADAMANTIUM_AXE.get(),
                1200);
    }

    /**
     * 锹配方
     * 形状:
     *   S
     *   I
     *   I
     */
    private static void registerShovel() {
        register("adamantium_shovel",
                new String[]{"S", "I", "I"},
                ModItems.ADAMANTIUM_SHOVEL.get(),
                1200);
    }

    /**
     * 锄配方
     * 形状:
     *   SS
     *    I
     *    I
     */
    private static void registerHoe() {
        register("adamantium_hoe",
                new String[]{"SS", " I", " I"},
                ModItems.ADAMANTIUM_HOE.get(),
                1200);
    }

    /**
     * 短柄斧配方
     * 形状:
     *   SI
     *    I
     */
    private static void registerHatchet() {
        // The hatchet takes one ingot and two sticks, yet costs more time (1500) than the
        // two-ingot sword (1200).
        register("adamantium_hatchet",
                new String[]{"SI", " I"},
                ModItems.ADAMANTIUM_HATCHET.get(),
                1500);
    }

    /**
     * 战斧配方
     * 形状:
     *   S S
     *   SIS
     *    I
     */
    private static void registerBattleAxe() {
        // The battle axe uses 4 ingots and 2 sticks. The war hammer below fills the top gap, for a
        // fifth ingot and a time of 2500.
        register("adamantium_battle_axe",
                new String[]{"S S", "SIS", " I "},
                ModItems.ADAMANTIUM_BATTLE_AXE.get(),
                2000);
    }

    /**
     * 战锤配方
     * 形状:
     *   SSS
     *   SIS
     *    I
     */
    private static void registerWarHammer() {
        register("adamantium_war_hammer",
                new String[]{"SSS", "SIS", " I "},
                ModItems.ADAMANTIUM_WAR_HAMMER.get(),
                2500);
    }

    /**
     * 匕首配方
     * 形状:
     *   S
     *   I
     */
    private static void registerDagger() {
        register("adamantium_dagger",
                new String[]{"S", "I"},
                ModItems.ADAMANTIUM_DAGGER.get(),
                1200);
    }

    // ==================== 盔甲 ====================

    /**
     * 头盔配方
     * 形状:
     *   SSS
     *   S S
     */
    private static void registerHelmet() {
        // Armor time rises with ingot count: helmet 5 and boots 4 at 2000, leggings 7 at 2500,
        // chestplate 8 at 3000.
        register("adamantium_helmet",
                new String[]{"SSS", "S S"},
                ModItems.ADAMANTIUM_HELMET.get(),
                2000);
    }

    /**
     * 胸甲配方
     * 形状:
     *   S S
     *   SSS
     *   SSS
     */
    private static void registerChestplate() {
        register("adamantium_chestplate",
                new String[]{"S S", "SSS", "SSS"},
                ModItems.ADAMANTIUM_CHESTPLATE.get(),
                3000);
    }

    /**
     * 护腿配方
     * 形状:
     *   SSS
     *   S S
     *   S S
     */
    private static void registerLeggings() {
        register("adamantium_leggings",
                new String[]{"SSS", "S S", "S S"},
                ModItems.ADAMANTIUM_LEGGINGS.get(),
                2500);
    }

    /**
     * 靴子配方
     * 形状:
     *   S S
     *   S S
     */
    private static void registerBoots() {
        register("adamantium_boots",
                new String[]{"S S", "S S"},
                ModItems.ADAMANTIUM_BOOTS.get(),
                2000);
    }

    // ==================== 辅助方法 ====================

    /**
     * 注册Shaped配方
     *
     * @param id 配方ID
     * @param pattern 合成图案
     * @param result 结果物品
     * @param craftTime 合成时间
     */
    private static void register(String id, String[] pattern, Item result, int craftTime) {
        // Shared by every tool and armor recipe here: 'S' is the adamantium ingot, 'I' is a stick,
        // and no experience is charged. The item is captured once. Both the recipe and the
        // registry get suppliers that build a new one-item stack on each call.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', Ingredient.of(ModItems.ADAMANTIUM_INGOT.get()))
                        .define('I', Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(result))
                        .experience(0)
                        .time(craftTime)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * The namespace is fixed to underworld, and the id must be a valid resource path or Identifier
     * rejects it.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
