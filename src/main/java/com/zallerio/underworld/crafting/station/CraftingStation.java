/*
 * Contract for a crafting station: it supplies only its tier, and the defaults take the crafting
 * time from that tier and accept any required tier whose stage level is equal or lower.
 */
package com.zallerio.underworld.crafting.station;

/**
 * 合成站接口
 *
 * 所有合成站都需要实现此接口
 */
public interface CraftingStation {

    /**
     * 获取合成站等级
     */
    CraftingTier getTier();

    /**
     * 获取合成时间（刻）
     */
    default int getCraftingTime() {
        return getTier().getCraftTime();
    }

    /**
     * 检查是否可以使用此站合成指定等级的配方
     */
    default boolean canCraft(CraftingTier requiredTier) {
        return getTier().isHigherOrEqual(requiredTier);
    }
}
