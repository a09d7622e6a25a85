/*
 * Maps a MetabolismData insulin value onto an InsulinStatus using two fixed thresholds. It only
 * reads the value and never changes it. Because MetabolismData clamps insulin to 0..216000, the
 * DIABETES band runs from 180000 up to that cap.
 */
package com.zallerio.underworld.player.metabolism;

/**
 * 胰岛素状态计算器。
 * 阈值：
 * - 0 ~ 119999 tick：NORMAL
 * - 120000 ~ 179999 tick：INSULIN_RESISTANCE
 * - >= 180000 tick：DIABETES
 * 最大值为 216000 tick（3小时）。
 * 仅计算状态。
 */
public final class InsulinStatusCalculator {

    private static final int RESISTANCE_LIMIT = 120000;
    private static final int DIABETES_LIMIT = 180000;

    private InsulinStatusCalculator() {}

    /**
     * 根据胰岛素数据计算状态。
     */
    public static InsulinStatus calculate(MetabolismData data) {
        int insulin = data.getInsulin();

        // The highest threshold is tested first, so each value falls into exactly one band. For
        // example, 150000 fails this test, passes the next one and gives INSULIN_RESISTANCE, while
        // exactly 120000 is already resistance.
        if (insulin >= DIABETES_LIMIT) {
            return InsulinStatus.DIABETES;
        }
        if (insulin >= RESISTANCE_LIMIT) {
            return InsulinStatus.INSULIN_RESISTANCE;
        }
        return InsulinStatus.NORMAL;
    }
}
