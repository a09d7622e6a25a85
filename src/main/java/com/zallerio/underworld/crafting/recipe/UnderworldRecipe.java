/*
 * Optional hooks a recipe can override for experience, extra time and required station tier. Every
 * default is zero or false, so a recipe that overrides nothing needs none of them.
 */
package com.zallerio.underworld.crafting.recipe;

public interface UnderworldRecipe {

    /**
     * 使用新合成系统
     * 默认 false
     */
    default boolean supportsAdvancedCrafting() {
        return false;
    }

    /**
     * 需要经验
     */
    default int getExperienceCost() {
        return 0;
    }

    /**
     * 完成奖励经验
     */
    default int getExperienceReward() {
        return 0;
    }

    /**
     * 额外合成时间
     */
    default int getExtraCraftTime() {
        return 0;
    }

    /**
     * 需要合成台等级
     */
    default int getRequiredTier() {
        return 0;
    }
}
