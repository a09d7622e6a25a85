package com.zallerio.underworld.furnace;

import com.zallerio.underworld.machine.tier.TierProvider;

/**
 * 熔炉等级与燃料等级体系
 * 层层递进的升级路线：
 * 黏土碗 → 大黏土碗 → 圆石熔炉 → 黑曜石熔炉 → 下界岩熔炉
 * 炉子等级 N 可使用 ≤N 级的燃料进行生火。
 * 燃料等级低于材料所需热量时无法熔炼该材料。
 */
public enum FurnaceTier implements TierProvider {
    // 0.4x 基准速度
    CLAY(1, 1, 2.5f),
    // 约 0.83x 基准速度
    LARGE_CLAY(2, 2, 1.2f),
    // 1.0x 基准速度
    COBBLESTONE(3, 3, 1.0f),
    // 1.25x 基准速度
    OBSIDIAN(4, 4, 0.8f),
    // 1.66x 基准速度
    NETHERRACK(5, 5, 0.6f);

    /**
     * level and maxFuelLevel are equal for every tier.
     */
    private final int level;
    private final int maxFuelLevel;
    /**
     * Acts as a cook-time factor, so smaller is faster. The speeds in the comments above are its
     * reciprocal: 1 / 2.5 = 0.4x, 1 / 1.2 ≈ 0.83x.
     */
    private final float cookingMultiplier;

    FurnaceTier(int level, int maxFuelLevel, float cookingMultiplier) {
        this.level = level;
        this.maxFuelLevel = maxFuelLevel;
        this.cookingMultiplier = cookingMultiplier;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public int getMaxFuelLevel() {
        return maxFuelLevel;
    }

    public float getCookingMultiplier() {
        return cookingMultiplier;
    }

    /**
     * 这个炉子能否使用指定等级的燃料？
     */
    public boolean canUseFuel(int fuelLevel) {
        // There is no lower bound, so 0 and negative levels also pass.
        return fuelLevel <= this.maxFuelLevel;
    }

    /**
     * 这个炉子能否处理指定需求等级的材料？
     */
    public boolean canProcess(FurnaceTier requiredTier) {
        // requiredTier must be non-null.
        return this.level >= requiredTier.level;
    }
}
