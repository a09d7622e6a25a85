package com.zallerio.underworld.core.runtime;

/**
 * Sleep phases a player can be in, stored per player in PlayerRuntimeData.
 */
public enum SleepState {
    NONE,
    RECOVERING,
    NIGHT_WAITING,
    NIGHT_SLEEPING
}
