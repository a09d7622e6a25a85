package com.zallerio.underworld.bucket;

/**
 * 金属桶状态
 * 用于表示桶当前内部装的是什么。
 *
 * 注意：
 * - 这是“逻辑状态”，不是 Minecraft 原版物品机制
 * - 不使用 Items 的 damage / metadata
 * - 所有状态切换最终通过替换 Item 实现
 */
public enum MetalBucketState {

    /**
     * 空桶状态
     */
    EMPTY,


    /**
     * 装有水
     * 右键放置后会变成流动水（level=1）
     */
    WATER,


    /**
     * 装有岩浆
     * 右键放置后会变成流动岩浆（level=1）
     *
     * ⚠️ 注意：
     * - 原版桶使用的是 lava_bucket
     * - 这里用 metal_bucket_of_lava 维持统一逻辑
     */
    LAVA,


    /**
     * 牛奶状态
     */
    MILK,


    /**
     * 装有石头
     */
    STONE
}
