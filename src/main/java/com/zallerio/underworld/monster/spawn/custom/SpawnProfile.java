/*
 * Validates one monster's spawn settings for a single phase in its compact constructor, so code
 * receiving a SpawnProfile can use weight, counts and heightRule without rechecking them;
 * disabled() and enabled() are the two factories, and allowsAt folds the enabled flag into the
 * height test.
 */
package com.zallerio.underworld.monster.spawn.custom;

/**
 * 单个怪物的生成配置。
 *
 * 禁用实例的 enabled=false、weight=0、minCount=0、maxCount=0；
 * 启用实例的 weight>0、0<=minCount<=maxCount。
 *
 * @param enabled    是否参与当前期生成
 * @param weight     WeightedList 权重
 * @param minCount   单次群体最小数量
 * @param maxCount   单次群体最大数量
 * @param heightRule 绝对 Y 高度规则；禁用实例使用 unlimited() 占位
 */
public record SpawnProfile(
        boolean enabled,
        int weight,
        int minCount,
        int maxCount,
        HeightRule heightRule) {

    public SpawnProfile {
        if (heightRule == null) {
            throw new IllegalArgumentException("heightRule must not be null");
        }
        if (!enabled) {
            if (weight != 0 || minCount != 0 || maxCount != 0) {
                throw new IllegalArgumentException(
                        "Disabled spawn profile must use weight=0, minCount=0, maxCount=0");
            }
        } else {
            if (weight <= 0) {
                throw new IllegalArgumentException("Enabled spawn profile must have weight > 0");
            }
            // For example enabled(10, 2, 1, rule) throws because 1 < 2, while enabled(10, 0, 0,
            // rule) passes since zero counts are allowed when enabled.
            if (minCount < 0 || maxCount < minCount) {
                throw new IllegalArgumentException(
                        "Invalid spawn count: " + minCount + "-" + maxCount);
            }
        }
    }

    /**
     * 创建未启用的期配置。
     */
    public static SpawnProfile disabled() {
        return new SpawnProfile(false, 0, 0, 0, HeightRule.unlimited());
    }

    /**
     * 创建已启用的期配置。
     */
    public static SpawnProfile enabled(int weight, int minCount, int maxCount, HeightRule heightRule) {
        return new SpawnProfile(true, weight, minCount, maxCount, heightRule);
    }

    /**
     * 判断给定绝对 Y 是否允许生成。
     */
    public boolean allowsAt(int y) {
        // A disabled profile returns false at every Y, even though its heightRule is unlimited.
        return enabled && heightRule.allows(y);
    }
}
