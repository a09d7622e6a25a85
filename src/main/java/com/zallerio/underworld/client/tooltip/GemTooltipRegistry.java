/*
 * Maps four vanilla gem items to experience values. The map fills the first time either lookup
 * runs, and the initialized flag makes later init calls return at once.
 */
package com.zallerio.underworld.client.tooltip;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

/**
 * 宝石经验值注册表。
 * <p>
 * 定义各种宝石提供的经验值。
 */
public final class GemTooltipRegistry {
    
    private GemTooltipRegistry() {
    }
    
    private static final Map<Item, Integer> GEM_XP = new HashMap<>();
    private static boolean initialized = false;
    
    /**
     * 初始化注册表。
     */
    public static void init() {
        if (initialized) return;
        initialized = true;
        
        // ===== 原版宝石 =====
        register(Items.LAPIS_LAZULI, 25);
        register(Items.QUARTZ, 50);
        register(Items.EMERALD, 250);
        register(Items.DIAMOND, 500);
    }
    
    private static void register(Item gem, int experience) {
        GEM_XP.put(gem, experience);
    }
    
    /**
     * Gives null for items not in the table; isGem tests membership without unboxing.
     */
    public static Integer getExperience(Item item) {
        init();
        return GEM_XP.get(item);
    }
    
    public static boolean isGem(Item item) {
        init();
        return GEM_XP.containsKey(item);
    }
}
