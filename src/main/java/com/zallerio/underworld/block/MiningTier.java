package com.zallerio.underworld.block;

/**
 * 矿石开采等级
 *
 *   DISABLED 不允许开采
 *   FLINT 燧石工具允许开采
 *   COPPER 青铜工具等级
 *   SILVER 白银工具等级
 *   GOLD 黄金工具等级
 *   IRON 铁工具等级
 *   ANCIENT_METAL 远古金属工具等级
 *   MITHRIL 秘银工具等级
 *   ADAMANTIUM 精金工具等级
 *
 * <p>等级数字越高工具等级越高。</p>
 */
public enum MiningTier {

    /**
     * 禁止使用普通工具开采
     */
    DISABLED(0),

    /**
     * 燧石工具层级
     */
    FLINT(1),

    /**
     * 青铜/白银/黄金工具层级
     */
    COPPER(2),
    /**
     * COPPER, SILVER and GOLD share level 2, so they meet exactly the same requirements.
     */
    SILVER(2),
    GOLD(2),

    /**
     * 铁工具层级
     */
    IRON(3),

    /**
     * 远古金属工具
     */
    ANCIENT_METAL(4),

    /**
     * 秘银工具
     */
    MITHRIL(5),

    /**
     * 精金工具
     */
    ADAMANTIUM(6);

    /**
     * Compare tiers through this level, not ordinal(), because several tiers share a value.
     */
    private final int level;

    MiningTier(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
