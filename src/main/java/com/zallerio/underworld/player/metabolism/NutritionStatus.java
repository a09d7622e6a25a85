/*
 * The three nutrition levels produced by NutritionStatusCalculator, mildest first.
 */
package com.zallerio.underworld.player.metabolism;

/**
 * 代谢系统 — 营养状态。
 */
public enum NutritionStatus {
    NORMAL,
    MALNUTRITION,
    SEVERE_MALNUTRITION
}
