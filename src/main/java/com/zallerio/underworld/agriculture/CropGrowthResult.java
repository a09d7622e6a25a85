package com.zallerio.underworld.agriculture;

/**
 * 作物生长计算结果
 * 包含所有修正后的生长速度及相关信息
 */
public class CropGrowthResult {
    
    // 最终修正后的生长速度
    public float finalSpeed;
    
    // 各项修正值
    public float vanillaSpeed;        // 原版基础生长速度
    /**
     * Modifiers start at 1.0, the neutral value for a multiplied factor, so unset ones leave the
     * speed unchanged.
     */
    public float growthModifier = 1.0f;       // 作物生长修正
    public float temperatureModifier = 1.0f;  // 温度修正
    public float fertilizerModifier = 1.0f;   // 肥料效果修正
    public float crowdingModifier = 1.0f;     // 拥挤惩罚
    public float healthModifier = 1.0f;       // 健康状态修正
    public float diseaseModifier = 1.0f;      // 病害修正
    
    // 额外信息
    public float temperature;         // 当前温度
    public int lightLevel;           // 光照等级
    public boolean fertilized;       // 是否施肥
    public boolean diseased;         // 是否患病
    public int nearbySameCrop;       // 周围相同作物数量
}
