/*
 * Keeps the client's copy of crafting progress and the latest crafting restriction in static
 * fields, so all callers on the client share one value. The packet handler writes these fields,
 * and screens or other client code read them.
 */
package com.zallerio.underworld.client;

import com.zallerio.underworld.crafting.restriction.RestrictionResult;

public class ClientCraftingData {

    private static int progress = 0;
    private static int totalTicks = 0;
    private static RestrictionResult restrictionResult = null;

    public static void setProgress(int p, int total) {
        progress = p;
        totalTicks = total;
    }

    /**
     * Returns progress as a fraction of the total. For example, 30 of 120 ticks gives 0.25. A
     * total of zero or less returns 0 rather than dividing by zero.
     */
    public static float getProgressPercent() {
        if (totalTicks <= 0) {
            return 0.0f;
        }
        return (float) progress / totalTicks;
    }

    /**
     * Both counts must be positive, so a cleared state (0, 0) or a sync that sends progress 0 both
     * count as idle.
     */
    public static boolean isCrafting() {
        return progress > 0 && totalTicks > 0;
    }

    public static int getProgress() {
        return progress;
    }

    public static int getTotalTicks() {
        return totalTicks;
    }

    public static void clearProgress() {
        progress = 0;
        totalTicks = 0;
    }

    public static void setRestriction(RestrictionResult result) {
        restrictionResult = result;
    }

    public static RestrictionResult getRestriction() {
        return restrictionResult;
    }

    /**
     * Null means no restriction applies. Readers of getRestriction must handle it.
     */
    public static void clearRestriction() {
        restrictionResult = null;
    }
}
