/*
 * Holds one constant debug flag for the experience code, set off.
 */
package com.zallerio.underworld.player.experience;

// 底狱经验调试开关。
public final class UnderworldExperienceDebug {
    public static final boolean DEBUG = false;
    private UnderworldExperienceDebug() {}
}
