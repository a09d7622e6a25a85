package com.zallerio.underworld.bucket;

/**
 * 全局配置
 * 集中管理：
 * - 调试开关
 * - 消耗数值
 * - 融化机率
 */
public class BucketConfig {

    /**
     * 是否开启调试模式
     * true  → 控制台输出日志
     * false → 正常运行
     */
    public static final boolean DEBUG = false;


    /**
     * 放置源头流体（source）时消耗的经验值
     */
    public static final int SOURCE_PLACE_XP_COST = 100;


    /**
     * 不同金属桶在接触源头流体时的融化概率
     *
     * 数值范围：0.0 ~ 1.0
     * - 0.0 → 永不融化
     * - 1.0 → 必定融化
     */


    // ===== 低层金属（容易融化）=====
    public static final float COPPER_MELT_CHANCE = 0.16f;
    /**
     * Each chance is compared as nextFloat() < chance, so 0.16 melts about 16 times in 100.
     */
    public static final float SILVER_MELT_CHANCE = 0.16f;
    public static final float GOLD_MELT_CHANCE = 0.20f;


    // ===== 中层金属 =====
    public static final float IRON_MELT_CHANCE = 0.10f;
    public static final float ANCIENT_METAL_MELT_CHANCE = 0.04f;


    // ===== 高级金属（极稳定）=====
    public static final float MITHRIL_MELT_CHANCE = 0.01f;
    /**
     * Zero returns before any random draw, so ADAMANTIUM buckets never melt.
     */
    public static final float ADAMANTIUM_MELT_CHANCE = 0.00f;


    private BucketConfig() {}
}
