/*
 * Enumerates furnace error kinds, with NONE standing for no error.
 */
package com.zallerio.underworld.furnace;

public enum FurnaceErrorType {
    NONE,
    FUEL_TOO_HOT,
    NEED_HIGHER_FURNACE,
    ACTIVE_FUEL_TOO_LOW,
    NO_RECIPE;
}
