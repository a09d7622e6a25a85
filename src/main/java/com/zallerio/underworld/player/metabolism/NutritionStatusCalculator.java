package com.zallerio.underworld.player.metabolism;

/**
 * 营养状态计算器。
 * 阈值：
 * - 蛋白或植物营养任一 <= 21600 tick：SEVERE_MALNUTRITION（严重营养不良）
 * - 蛋白和植物营养都 > 72000 tick：NORMAL（正常）
 * - 其余情况：MALNUTRITION（营养不良）
 * 仅计算状态。
 */
public final class NutritionStatusCalculator {

    /**
     * Exactly 72000 counts as malnutrition and exactly 21600 counts as severe. Example: protein
     * 216000 with plant 50000 gives MALNUTRITION.
     */
    private static final int NORMAL_LIMIT = 72000;        // 两项都高于此值才算正常
    private static final int SEVERE_LIMIT = 21600;       // 任一项不高于此值 → 严重营养不良

    private NutritionStatusCalculator() {}

    /**
     * 根据代谢数据计算营养状态。
     */
    public static NutritionStatus calculate(MetabolismData data) {
        // 任一项降到严重阈值 → 严重营养不良
        if (data.getProtein() <= SEVERE_LIMIT || data.getPlantNutrition() <= SEVERE_LIMIT) {
            // Severe wins even when the other nutrient is full.
            return NutritionStatus.SEVERE_MALNUTRITION;
        }

        // 两项都高于72000 → 正常
        if (data.getProtein() > NORMAL_LIMIT && data.getPlantNutrition() > NORMAL_LIMIT) {
            return NutritionStatus.NORMAL;
        }

        // 其余 → 营养不良
        return NutritionStatus.MALNUTRITION;
    }
}
