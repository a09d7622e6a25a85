package com.zallerio.underworld.animal.squid;

/**
 * Compile-time constants, which Java inlines into every class that reads them, so a change needs
 * those classes recompiled. GRAPPLE_DISTANCE is compared squared. A BOAT_ATTACK_MAX_HITS below 3
 * still breaks the boat on hit 3, because hits 1 and 2 have their own branches checked first.
 * HUNT_COOLDOWN_TICKS also caps how far ahead a stored cooldown may lie, at twice its value.
 */
public final class SquidMechanicsConfig {

    // =========================================================================
    // ---------------------- Master Feature Switches --------------------------
    // =========================================================================
    
    public static final boolean ENABLE_GLOW_SQUID_AGGRESSIVE = true;

    // =========================================================================
    // --------------------------- Squid AI Mechanics --------------------------
    // =========================================================================

    /** Scanning radius for player and boat hunting targets (horizontal and vertical limits) */
    public static final double TARGET_DETECTION_RANGE = 14.0;

    /** Pre-deep water scan depth. If the squid isn't submerged in at least 3 blocks of water, it will not target-hunt */
    public static final int MIN_WATER_DEPTH = 3;

    /** Target chase speed modifier multiplier on custom vector movement control */
    public static final double CHASE_SPEED_MULTIPLIER = 1.8;

    /** Distance threshold to trigger player grappling (1.6 blocks == 2.56 squared distance) */
    public static final double GRAPPLE_DISTANCE = 1.6;

    /** Potion level of the Slowness drag to reduce player's swim thrust (Amplifier 2 == Slowness III) */
    public static final int SLOWNESS_AMPLIFIER = 2;

    /** Duration of Slowness on the player (200 ticks == 10 seconds) */
    public static final int SLOWNESS_DURATION_TICKS = 200;

    /** Custom downward velocity for the victim's movement vector during grapple drag */
    public static final double DRAG_DOWNWARD_ACCELERATION = -0.22;

    /** Maximum ticks to drag a player before safety cap cancellation (240 ticks == 12 seconds) */
    public static final int DRAG_MAX_TIMEOUT_TICKS = 240;

    /** Duration of Blindness after the drag reaches the seabed */
    public static final int BLINDNESS_DURATION_TICKS = 60;

    /** Player hunting immunity lock after a grapple ends or the hunt is broken off (500 ticks == 25 seconds) */
    public static final int HUNT_COOLDOWN_TICKS = 500;

    /** Minimum incoming damage needed for the squid to retreat or break a hunt (2.0 damage == 1 heart) */
    public static final float RETREAT_DAMAGE_THRESHOLD = 2.0f;

    /** Retreat and escape duration timer (80 ticks == 4 seconds) */
    public static final int ESCAPE_TICKS = 80;

    /** Number of hits required on an occupied boat to break the boat and eject its passengers */
    public static final int BOAT_ATTACK_MAX_HITS = 3;

    /** Interval in ticks between successive squid headbutts on the target passenger's boat (25 ticks == 1.25 seconds) */
    public static final int BOAT_ATTACK_INTERVAL_TICKS = 25;

    /**
     * Holds only static constants, so it is never instantiated.
     */
    private SquidMechanicsConfig() {
        // Prevent instantiation
    }
}
