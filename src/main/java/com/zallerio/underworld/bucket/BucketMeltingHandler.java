package com.zallerio.underworld.bucket;

import net.minecraft.util.RandomSource;

/**
 * 桶接触源头流体的融化处理类
 *
 * 👉 不是“一定融化”，而是按概率判定
 */
public class BucketMeltingHandler {


    /**
     * 是否触发融化
     *
     * ✔ 这里只决定结果（融化 or 不融化）
     *
     * @param type 金属类型
     * @return true=融化
     *         false=不融化
     */
    public static boolean shouldMelt(MetalBucketType type) {

        // 获取该金属的融化概率
        float chance = getMeltingChance(type);

        /**
         * ===== 特判：绝对免疫 =====
         *
         * 例如：
         * 👉 ADAMANTIUM
         */
        if (chance <= 0f) {

            // A zero or negative chance returns before drawing, so immune metals never touch the
            // random source.
            debug(type + " is immune");

            return false;
        }

        /**
         * 概率判定
         *
         * nextFloat() 返回：
         * 0.0 ~ 1.0
         *
         * 若小于 chance → 触发融化
         */
        boolean result = RandomSource.create().nextFloat() < chance;

        // nextFloat() is in [0, 1), so a chance of 1.0 always melts and 0.20 melts about one time
        // in five.
        if (result) {
            debug(type + " melted");
        } else {
            debug(type + " survived");
        }

        return result;
    }


    /**
     * 获取某个金属的融化概率
     *
     * ⚠️ 注意：
     * - 这里只是“概率值”
     * - 不是“是否触发”
     *
     * @param type 金属类型
     * @return 概率（0~1）
     */
    public static float getMeltingChance(MetalBucketType type) {

        // The switch covers every MetalBucketType, so adding a constant without a case fails to
        // compile. A null type throws NullPointerException.
        return switch (type) {

            // 铜：较脆弱
            case COPPER -> BucketConfig.COPPER_MELT_CHANCE;

            // 白银：与铜相同
            case SILVER -> BucketConfig.SILVER_MELT_CHANCE;

            // 金：最容易融化
            case GOLD -> BucketConfig.GOLD_MELT_CHANCE;

            // 铁：中等稳定
            case IRON -> BucketConfig.IRON_MELT_CHANCE;

            // 古代金属：进入“高级区”
            case ANCIENT_METAL -> BucketConfig.ANCIENT_METAL_MELT_CHANCE;

            // 秘银：极低融化率
            case MITHRIL -> BucketConfig.MITHRIL_MELT_CHANCE;

            // 精金：完全免疫
            case ADAMANTIUM -> BucketConfig.ADAMANTIUM_MELT_CHANCE;
        };
    }


    /**
     * 调试日志输出
     *
     * 作用：
     * - 观察每个桶接触后的结果
     *
     * @param message 输出信息
     */
    private static void debug(String message) {

        if (BucketConfig.DEBUG) {
            System.out.println("[Underworld Melt] " + message);
        }
    }
}
