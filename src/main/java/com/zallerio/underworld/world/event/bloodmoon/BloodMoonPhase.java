package com.zallerio.underworld.world.event.bloodmoon;

/**
 * 血月事件阶段：
 *
 * <ul>
 *   <li>NONE - 非血月日</li>
 *   <li>DAY_STORM - 血月日白天，强制暴雨</li>
 *   <li>NIGHT_BLOOD_MOON - 血月日夜间（time >= 13000）</li>
 * </ul>
 */
public enum BloodMoonPhase {
    /**
     * Constant names are stored as strings. Renaming one makes old saves load as NONE.
     */
    NONE,
    DAY_STORM,
    NIGHT_BLOOD_MOON,
}
