/*
 * Shared constants used across systems; SECOND and DAY are tick counts, at 20 ticks per second and
 * 24000 ticks per in-game day.
 */
package com.zallerio.underworld.core;

public final class UnderworldConstants {
    public static final int SECOND = 20;
    public static final int DAY = 24000;
    public static final int BLOOD_MOON_PERIOD = 32;

    public static final int DEFAULT_PLAYER_MAX_HEALTH = 6;
    public static final int DEFAULT_PLAYER_MAX_FOOD = 6;

    public static final int MAX_NUTRITION = 216000;

    /**
     * CraftingCalculator clamps levels to UnderworldExperienceCalculator.MIN_LEVEL, so keep the two values equal.
     */
    public static final int MIN_PLAYER_LEVEL = -20;

    private UnderworldConstants() {
    }
}
