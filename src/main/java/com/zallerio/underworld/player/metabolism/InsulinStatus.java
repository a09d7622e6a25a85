/*
 * The three insulin levels that InsulinStatusCalculator picks from, mildest first.
 */
package com.zallerio.underworld.player.metabolism;

/**
 * 代谢系统 — 胰岛素状态。
 */
public enum InsulinStatus {
    NORMAL,
    INSULIN_RESISTANCE,
    DIABETES
}
