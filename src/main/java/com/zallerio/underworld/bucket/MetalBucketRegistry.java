package com.zallerio.underworld.bucket;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * 金属桶注册表
 *
 * 作用：
 * - 通过 (金属类型 + 状态) → 找到对应 Item
 *
 * 示例：
 * COPPER + WATER → copper_bucket_of_water
 *
 * 状态切换通过替换 Item 对象实现，
 * 👉 这里维护一份“状态映射表”
 */
public class MetalBucketRegistry {

    /**
     * 核心结构：
     *
     * Map<金属类型, Map<状态, Item>>
     *
     * 示例：
     * COPPER:
     *   EMPTY → copper_bucket
     *   WATER → copper_bucket_of_water
     *   LAVA  → copper_bucket_of_lava
     */
    private static final Map<MetalBucketType, Map<MetalBucketState, Item>> REGISTRY =
            new EnumMap<>(MetalBucketType.class);


    /**
     * 注册一个映射
     *
     * @param type 金属类型
     * @param state 状态（空桶/水桶/岩浆桶）
     * @param item 对应物品
     */
    public static void register(
            MetalBucketType type,
            MetalBucketState state,
            Item item
    ) {

        // The first state registered for a type creates its inner EnumMap, and later puts for the
        // same pair replace the item. A null type or state throws NullPointerException from
        // EnumMap.
        REGISTRY
                // 如果该金属还没初始化子Map → 自动创建
                .computeIfAbsent(type, t -> new EnumMap<>(MetalBucketState.class))

                // 放入对应状态
                .put(state, item);
    }


    /**
     * 根据金属类型 + 状态获取 Item
     *
     * 使用场景：
     * - 在 Item 替换桶状态时调用
     *
     * @param type 金属类型
     * @param state 当前状态
     * @return 对应 Item，未注册时为 null
     */
    public static Item get(
            MetalBucketType type,
            MetalBucketState state
    ) {

        Map<MetalBucketState, Item> map = REGISTRY.get(type);

        // 防止未注册导致 NPE
        if (map == null) return null;

        // Returns null for states never registered, such as MILK, so callers must check.
        return map.get(state);
    }
}
