/*
 * Holds a fixed set of namespaced recipe IDs and answers membership queries against it. The static
 * initializer fills the set once, and nothing in the class adds or removes IDs after that. The
 * grouping of the adds only helps reading, since lookup ignores order.
 */
package com.zallerio.underworld.crafting.recipe.disable_recipes;

import java.util.HashSet;
import java.util.Set;

/**
 * 用于管理需要禁用的配方的静态集合类。
 * 所有配方 ID 存放在同一个集合中，按类型分段添加。
 */
public class DisabledRecipes {

    /**
     * Private, so the class is used only through its static methods.
     */
    private DisabledRecipes() {
        // 防止实例化
    }

    /**
     * A HashSet gives constant-time lookup by exact string and does not keep insertion order.
     */
    private static final Set<String> RECIPES = new HashSet<>();

    static {
        // ==================== 工作站/容器 ====================
        RECIPES.add("minecraft:crafting_table");
        // Set.add ignores an ID that is already present, so a repeated entry anywhere in these
        // groups leaves the set unchanged.
        RECIPES.add("minecraft:crafter");
        RECIPES.add("minecraft:furnace");
        RECIPES.add("minecraft:blast_furnace");
        RECIPES.add("minecraft:smoker");

        // ==================== 木质工具 ====================
        RECIPES.add("minecraft:wooden_sword");
        RECIPES.add("minecraft:wooden_pickaxe");
        RECIPES.add("minecraft:wooden_axe");
        RECIPES.add("minecraft:wooden_hoe");

        // ==================== 石质工具 ====================
        RECIPES.add("minecraft:stone_sword");
        RECIPES.add("minecraft:stone_shovel");
        RECIPES.add("minecraft:stone_pickaxe");
        RECIPES.add("minecraft:stone_axe");
        RECIPES.add("minecraft:stone_hoe");

        // ==================== 钻石工具与装备 ====================
        RECIPES.add("minecraft:diamond_sword");
        RECIPES.add("minecraft:diamond_shovel");
        RECIPES.add("minecraft:diamond_pickaxe");
        RECIPES.add("minecraft:diamond_axe");
        RECIPES.add("minecraft:diamond_hoe");
        RECIPES.add("minecraft:diamond_helmet");
        RECIPES.add("minecraft:diamond_chestplate");
        RECIPES.add("minecraft:diamond_leggings");
        RECIPES.add("minecraft:diamond_boots");

        // ==================== 食物 ====================
        RECIPES.add("minecraft:bread");
        RECIPES.add("minecraft:golden_apple");
        RECIPES.add("minecraft:pumpkin_seeds");
        // Each flower variant of the stew has its own recipe ID, so every one is listed
        // separately.
        RECIPES.add("minecraft:suspicious_stew_from_wither_rose");
        RECIPES.add("minecraft:suspicious_stew_from_allium");
        RECIPES.add("minecraft:suspicious_stew_from_azure_bluet");
        RECIPES.add("minecraft:suspicious_stew_from_blue_orchid");
        RECIPES.add("minecraft:suspicious_stew_from_closed_eyeblossom");
        RECIPES.add("minecraft:suspicious_stew_from_cornflower");
        RECIPES.add("minecraft:suspicious_stew_from_dandelion");
        RECIPES.add("minecraft:suspicious_stew_from_golden_dandelion");
        RECIPES.add("minecraft:suspicious_stew_from_lily_of_the_valley");
        RECIPES.add("minecraft:suspicious_stew_from_open_eyeblossom");
        RECIPES.add("minecraft:suspicious_stew_from_orange_tulip");
        RECIPES.add("minecraft:suspicious_stew_from_oxeye_daisy");
        RECIPES.add("minecraft:suspicious_stew_from_pink_tulip");
        RECIPES.add("minecraft:suspicious_stew_from_poppy");
        RECIPES.add("minecraft:suspicious_stew_from_red_tulip");
        RECIPES.add("minecraft:suspicious_stew_from_torchflower");
        RECIPES.add("minecraft:suspicious_stew_from_white_tulip");

        // ==================== 实用物品 ====================
        RECIPES.add("minecraft:compass");
        RECIPES.add("minecraft:copper_chest");

        // ==================== 火药相关 ====================
        RECIPES.add("minecraft:tnt");

        // ==================== 长矛 ====================
        RECIPES.add("minecraft:wooden_spear");
        RECIPES.add("minecraft:stone_spear");
        RECIPES.add("minecraft:copper_spear");
        RECIPES.add("minecraft:iron_spear");
        RECIPES.add("minecraft:golden_spear");
        RECIPES.add("minecraft:diamond_spear");
        RECIPES.add("minecraft:netherite_spear");
    }

    /**
     * 检查指定配方 ID 是否在禁用集合中
     *
     * @param id      配方 ID（含命名空间）
     * @return true 如果配方应被禁用
     */
    public static boolean contains(String id) {
        // The match is exact and case sensitive on the full string, so the namespace must be
        // included. "minecraft:tnt" is found, while "tnt" or "Minecraft:tnt" is not. A null id
        // returns false, since HashSet accepts a null lookup.
        return RECIPES.contains(id);
    }

    /**
     * 获取所有禁用的配方 ID
     *
     * @return 配方 ID 集合
     */
    public static Set<String> getAll() {
        // Returns the backing set itself rather than a copy. It always agrees with contains, and
        // any change made through it changes what contains reports.
        return RECIPES;
    }
}
