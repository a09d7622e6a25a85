package com.zallerio.underworld.monster.spawn.custom;

/**
 * 绝对世界 Y 高度规则。
 *
 * <p>
 * 高度条件使用绝对世界 Y，
 * 不使用相对海平面、洞穴层或其他维度动态换算。
 *
 * @param type          规则类型
 * @param maxYExclusive 当 type=MAX_Y_EXCLUSIVE 时，Y 必须严格小于此值
 */
public record HeightRule(Type type, int maxYExclusive) {

    public enum Type {
        /** 无高度上限 */
        UNLIMITED,
        /** 要求 {@code y < maxYExclusive} */
        MAX_Y_EXCLUSIVE,
    }

    public HeightRule {
        if (type == null) {
            throw new IllegalArgumentException("HeightRule type must not be null");
        }
        if (type == Type.UNLIMITED) {
            // Normalising the bound makes every UNLIMITED rule equal, e.g. new
            // HeightRule(UNLIMITED, 5) equals unlimited().
            maxYExclusive = Integer.MAX_VALUE;
        }
    }

    /**
     * 判断给定绝对 Y 是否在此规则内。
     */
    public boolean allows(int y) {
        // Strict comparison: below(48) allows y = 47 but not y = 48.
        return type == Type.UNLIMITED || y < maxYExclusive;
    }

    // -------------------------------------------------------------------------
    // 工厂方法
    // -------------------------------------------------------------------------

    public static HeightRule unlimited() {
        return new HeightRule(Type.UNLIMITED, Integer.MAX_VALUE);
    }

    public static HeightRule below(int maxYExclusive) {
        return new HeightRule(Type.MAX_Y_EXCLUSIVE, maxYExclusive);
    }
}
