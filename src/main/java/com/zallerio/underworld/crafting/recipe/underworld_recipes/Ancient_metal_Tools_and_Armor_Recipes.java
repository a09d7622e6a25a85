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
 * 远古金属工具和盔甲配方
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
 * S = 远古金属锭, I = 木棍, _ = 空位
 */
public final class Ancient_metal_Tools_and_Armor_Recipes {

    /**
     * Static registration holder only; it is not meant to be instantiated.
     */
    private Ancient_metal_Tools_and_Armor_Recipes() {}

    /** 注册所有远古金属工具和盔甲配方到统一注册中心 */
    public static void register() {
        // 武器配方
        registerSword();
        // Registration order follows these calls. Every id uses the ancient_metal_ prefix, so none
        // of them collide with the adamantium ids.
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
        // ModItems entries are resolved with get() at registration time. This recipe needs 2
        // ingots and 1 stick.
        register("ancient_metal_sword",
                new String[]{"S", "S", "I"},
                ModItems.ANCIENT_METAL_SWORD.get(),
                500);
    }

    /**
     * 镐配方
     * 形状:
     *   SSS
     *    I
     *    I
     */
    private static void registerPickaxe() {
        // The pickaxe uses 3 ingots and 2 sticks, but its time is the same 500 as the sword and
        // shovel.
        register("ancient_metal_pickaxe",
                new String[]{"SSS", " I ", " I "},
                ModItems.ANCIENT_METAL_PICKAXE.get(),
                500);
    }

    /**
     * 斧配方
     * 形状:
     *   SS
     *   SI
     *    I
     */
    private static void registerAxe() {
        // Only two columns wide: 3 ingots and 2 sticks, with the stick column on the right.
        register("ancient_metal_axe",
                new String[]{"SS", "SI", " I"},
                ModItems.ANCIENT_METAL_AXE.get(),
                500);
    }

    /**
     * 锹配方
     * 形状:
     *   S
     *   I
     *   I
     */
    private static void registerShovel() {
        register("ancient_metal_shovel",
                new String[]{"S", "I", "I"},
                ModItems.ANCIENT_METAL_SHOVEL.get(),
                500);
    }

    /**
     * 锄配方
     * 形状:
     *   SS
     *    I
     *    I
     */
    private static void registerHoe() {
        register("ancient_metal_hoe",
                new String[]{"SS", " I", " I"},
                ModItems.ANCIENT_METAL_HOE.get(),
                500);
    }

    /**
     * 短柄斧配方
     * 形状:
     *   SI
     *    I
     */
    private static void registerHatchet() {
        // The hatchet (1 ingot, 2 sticks) takes 600, longer than the base tools at 500.
        register("ancient_metal_hatchet",
                new String[]{"SI", " I"},
                ModItems.ANCIENT_METAL_HATCHET.get(),
                600);
    }

    /**
     * 战斧配方
     * 形状:
     *   S S
     *   SIS
     *    I
     */
    private static void registerBattleAxe() {
        // The battle axe uses 4 ingots and 2 sticks at 800. The war hammer below adds a fifth
        // ingot and takes 1000.
        register("ancient_metal_battle_axe",
                new String[]{"S S", "SIS", " I "},
                ModItems.ANCIENT_METAL_BATTLE_AXE.get(),
                800);
    }

    /**
     * 战锤配方
     * 形状:
     *   SSS
     *   SIS
     *    I
     */
    private static void registerWarHammer() {
        register("ancient_metal_war_hammer",
                new String[]{"SSS", "SIS", " I "},
                ModItems.ANCIENT_METAL_WAR_HAMMER.get(),
                1000);
    }

    /**
     * 匕首配方
     * 形状:
     *   S
     *   I
     */
    private static void registerDagger() {
        register("ancient_metal_dagger",
                new String[]{"S", "I"},
                ModItems.ANCIENT_METAL_DAGGER.get(),
                500);
    }

    // ==================== 盔甲 ====================

    /**
     * 头盔配方
     * 形状:
     *   SSS
     *   S S
     */
    private static void registerHelmet() {
        // Armor time grows with ingot count: helmet 5 and boots 4 at 800, leggings 7 at 1200,
        // chestplate 8 at 1500.
        register("ancient_metal_helmet",
                new String[]{"SSS", "S S"},
                ModItems.ANCIENT_METAL_HELMET.get(),
                800);
    }

    /**
     * 胸甲配方
     * 形状:
     *   S S
     *   SSS
     *   SSS
     */
    private static void registerChestplate() {
        register("ancient_metal_chestplate",
                new String[]{"S S", "SSS", "SSS"},
                ModItems.ANCIENT_METAL_CHESTPLATE.get(),
                1500);
    }

    /**
     * 护腿配方
     * 形状:
     *   SSS
     *   S S
     *   S S
     */
    private static void registerLeggings() {
        register("ancient_metal_leggings",
                new String[]{"SSS", "S S", "S S"},
                ModItems.ANCIENT_METAL_LEGGINGS.get(),
                1200);
    }

    /**
     * 靴子配方
     * 形状:
     *   S S
     *   S S
     */
    private static void registerBoots() {
        register("ancient_metal_boots",
                new String[]{"S S", "S S"},
                ModItems.ANCIENT_METAL_BOOTS.get(),
                800);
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
        // Common to all recipes in this class. 'S' binds the ancient metal ingot and 'I' a stick,
        // and experience is 0. Both suppliers create a new one-item stack of the captured result
        // on each call.
        UnderworldRecipeRegistry.register(
                recipeId(id),
                ShapedRecipeHelper.builder()
                        .pattern(pattern)
                        .define('S', Ingredient.of(ModItems.ANCIENT_METAL_INGOT.get()))
                        .define('I', Ingredient.of(Items.STICK))
                        .result(() -> new ItemStack(result))
                        .experience(0)
                        .time(craftTime)
                        .build(),
                () -> new ItemStack(result)
        );
    }

    /**
     * The namespace is always underworld. The id must be a valid resource path.
     */
    private static ResourceKey<Recipe<?>> recipeId(String id) {
        return ResourceKey.create(Registries.RECIPE, Identifier.fromNamespaceAndPath("underworld", id));
    }
}
