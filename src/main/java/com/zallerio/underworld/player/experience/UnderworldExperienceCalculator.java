/*
 * Converts between a total experience value and a level from -20 to 500, and gives progress within
 * a level. Levels 0 and up use the closed form 5L² + 5L, negative levels read a fixed table of
 * negative totals, and any level at or above 500 maps to the cap. getLevelFromExperience inverts
 * getTotalExperience, and the progress methods build on both.
 */
package com.zallerio.underworld.player.experience;

// 底狱经验换算工具类。
// 负责总经验与等级之间的换算、等级内进度计算和升级所需经验计算。
public final class UnderworldExperienceCalculator {

    public static final int MIN_LEVEL = -20;
    public static final int MAX_LEVEL = 500;
    /**
     * Equals 5·500² + 5·500, so the formula and the cap agree at level 500.
     */
    public static final int MAX_XP = 1252500;

    /**
     * Index i holds the total for level -i, so the last entry belongs to MIN_LEVEL; totals fall as
     * the level falls.
     */
    private static final int[] NEGATIVE_XP = {
            0, -7, -23, -48, -82, -125, -177, -238, -308, -387, -475,
            -572, -678, -793, -917, -1050, -1192, -1343, -1503, -1672,
            -1850
    };

    private UnderworldExperienceCalculator() {
    }

    public static int getTotalExperience(int level) {
        if (level >= MAX_LEVEL) {
            return MAX_XP;
        }
        if (level >= 0) {
            // For example, level 3 gives 45 + 15 = 60 and level 4 gives 100.
            return 5 * level * level + 5 * level;
        }
        int index = -level;
        if (index >= NEGATIVE_XP.length) {
            return NEGATIVE_XP[NEGATIVE_XP.length - 1];
        }
        return NEGATIVE_XP[index];
    }

    public static int getLevelRequirement(int level) {
        if (level >= 0) {
            // For L ≥ 0 this equals getTotalExperience(L + 1) - getTotalExperience(L), for example
            // 100 - 60 = 40 at level 3.
            return 10 * (level + 1);
        }
        int current = getTotalExperience(level);
        int next = getTotalExperience(level + 1);
        return next - current;
    }

    public static int getLevelFromExperience(int totalXP) {
        if (totalXP >= MAX_XP) {
            return MAX_LEVEL;
        }
        if (totalXP < 0) {
            // Scans downward and returns the highest negative level whose total is at or below the
            // value, for example -30 fails at -1, -2 and -3 (-23) and returns -4 (-48).
            for (int level = -1; level >= MIN_LEVEL; level--) {
                if (totalXP >= getTotalExperience(level)) {
                    return level;
                }
            }
            return MIN_LEVEL;
        }
        int low = 0;
        int high = MAX_LEVEL;
        // Binary search for the largest level in [0, 500] whose total is at most the value. mid
        // rounds up so that low = mid always shrinks the range; for example 70 XP gives level 3.
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (getTotalExperience(mid) <= totalXP) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return low;
    }

    public static int getExperienceProgress(int totalXP) {
        int level = getLevelFromExperience(totalXP);
        return totalXP - getTotalExperience(level);
    }

    public static float getExperienceProgressFloat(int totalXP) {
        int level = getLevelFromExperience(totalXP);
        int current = getExperienceProgress(totalXP);
        int need = getLevelRequirement(level);
        if (need <= 0) {
            return 0.0F;
        }
        float result = (float) current / (float) need;
        // Totals below -1850 map to level -20 with negative progress, and totals above MAX_XP give
        // progress past the level, so the ratio is clamped to 0..1.
        if (result < 0.0F) {
            result = 0.0F;
        }
        if (result > 1.0F) {
            result = 1.0F;
        }
        return result;
    }
}
