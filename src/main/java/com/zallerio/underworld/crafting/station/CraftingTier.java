/*
 * Ordered station tiers, each with a numeric level, a crafting time in ticks and a key used to
 * build translation keys. Comparisons go through the stage level, where COPPER, SILVER and GOLD
 * share level 2, so any of these three meets a requirement set to another of them.
 */
package com.zallerio.underworld.crafting.station;

import com.zallerio.underworld.machine.tier.TierProvider;

/**
 * 合成等级（统一使用阶段）
 *
 * 包含9个阶段：背包、燧石、铜、银、金、铁、远古金属、秘银、精金
 */
public enum CraftingTier implements TierProvider {
    BACKPACK(0, 200, "backpack"),
    FLINT(1, 160, "flint"),
    COPPER(2, 120, "copper"),
    SILVER(2, 120, "silver"),
    GOLD(2, 120, "gold"),
    IRON(3, 100, "iron"),
    ANCIENT_METAL(4, 80, "ancient_metal"),
    MITHRIL(5, 70, "mithril"),
    ADAMANTIUM(6, 50, "adamantium");

    private final int level;
    private final int craftTime;
    private final String nameKey;

    CraftingTier(int level, int craftTime, String nameKey) {
        this.level = level;
        this.craftTime = craftTime;
        this.nameKey = nameKey;
    }

    @Override
    public int getLevel() {
        return level;
    }

    /**
     * 获取合成时间（刻）
     */
    public int getCraftTime() {
        return craftTime;
    }

    public String getNameKey() {
        return nameKey;
    }

    /**
     * 获取阶段等级（用于比较，数字越大等级越高）
     */
    public int getStageLevel() {
        // Repeats the level given to each constant, and the two must be kept in step, because
        // isHigherOrEqual reads this switch and not the field.
        return switch (this) {
            case BACKPACK -> 0;
            case FLINT -> 1;
            case COPPER, SILVER, GOLD -> 2;
            case IRON -> 3;
            case ANCIENT_METAL -> 4;
            case MITHRIL -> 5;
            case ADAMANTIUM -> 6;
        };
    }

    /**
     * 判断当前等级是否不低于所需等级
     */
    public boolean isHigherOrEqual(CraftingTier required) {
        // Example: SILVER.isHigherOrEqual(GOLD) is 2 >= 2, so true; FLINT.isHigherOrEqual(IRON) is
        // 1 >= 3, so false.
        return this.getStageLevel() >= required.getStageLevel();
    }

    /**
     * 判断是否是最高等级
     */
    public boolean isMaxTier() {
        return this == ADAMANTIUM;
    }

    public String getTranslationKey() {
        return "tier.underworld." + nameKey;
    }
}
