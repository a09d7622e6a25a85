/*
 * Turns facts the caller has already computed about the recipe, fuel and output slot into
 * warnings, then sorts them by FurnaceWarningType.priority(). At most one recipe warning, one fuel
 * warning and the output warning can appear, so the list holds zero to three entries. An empty
 * list means nothing is wrong, since NONE is never added.
 */
package com.zallerio.underworld.furnace;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 熔炉警告计算：
 * - NO_RECIPE           材料无配方
 * - NEED_HIGHER_FURNACE 材料等级高于该炉等级
 * - NOT_FUEL            燃料栏放入非燃料
 * - FUEL_TOO_HIGH       燃料等级 > 该炉等级
 * - FUEL_TOO_WEAK       材料所需热量 > 当前燃料
 * - OUTPUT_BLOCKED      产物栏阻塞
 *
 * 优先级（高→低）：NO_RECIPE, NEED_HIGHER, FUEL_TOO_HIGH, FUEL_TOO_WEAK, NOT_FUEL, OUTPUT_BLOCKED
 * 按 priority() 升序排列（NO_RECIPE 为 0，最先显示）。
 */
public final class FurnaceWarningHelper {
    private FurnaceWarningHelper() {}

    public static List<FurnaceWarningType> check(
            FurnaceTier furnaceTier,
            boolean hasRecipe,
            boolean hasFuelItem,
            int fuelLevel,
            int materialLevel,
            int requiredHeat,
            boolean outputBlocked) {
        List<FurnaceWarningType> warnings = new ArrayList<>();
        if (!hasRecipe) {
            warnings.add(FurnaceWarningType.NO_RECIPE);
        } else if (materialLevel > furnaceTier.getLevel()) {
            warnings.add(FurnaceWarningType.NEED_HIGHER_FURNACE);
        }
        if (hasFuelItem) {
            // A negative fuelLevel means the fuel-slot item is not a fuel; the checks after it are
            // else branches, so at most one fuel warning is added.
            if (fuelLevel < 0) {
                warnings.add(FurnaceWarningType.NOT_FUEL);
            } else if (fuelLevel > furnaceTier.getLevel()) {
                warnings.add(FurnaceWarningType.FUEL_TOO_HIGH);
            } else if (hasRecipe && requiredHeat > fuelLevel) {
                warnings.add(FurnaceWarningType.FUEL_TOO_WEAK);
            }
        }
        if (outputBlocked) {
            warnings.add(FurnaceWarningType.OUTPUT_BLOCKED);
        }
        warnings.sort(Comparator.comparingInt(FurnaceWarningType::priority));
        return warnings;
    }
}
