/*
 * Per-player state that changes at runtime: a health-regeneration tick counter, the current sleep
 * phase, the bed position and a night-sleep lock flag. Callers advance the counter with
 * tickHealthRegeneration and zero it with resetHealthRegeneration. The sleep fields are plain
 * holders that the sleep logic sets.
 */
package com.zallerio.underworld.core.runtime;

import java.util.UUID;

import net.minecraft.core.BlockPos;

public class PlayerRuntimeData extends EntityRuntimeData {
    private int healthRegenerationTimer;
    /**
     * Starts at NONE, so a newly created player has no sleep in progress.
     */
    private SleepState sleepState = SleepState.NONE;
    private boolean nightSleepLock;
    /**
     * Stays null until set, so readers must handle a missing bed position.
     */
    private BlockPos sleepBedPos;

    public PlayerRuntimeData(UUID entityId) {
        super(entityId);
    }

    public int getHealthRegenerationTimer() {
        return healthRegenerationTimer;
    }

    public void tickHealthRegeneration() {
        healthRegenerationTimer++;
    }

    public void resetHealthRegeneration() {
        healthRegenerationTimer = 0;
    }

    public SleepState getSleepState() {
        return sleepState;
    }

    public void setSleepState(SleepState sleepState) {
        this.sleepState = sleepState;
    }

    public BlockPos getSleepBedPos() {
        return sleepBedPos;
    }

    public void setSleepBedPos(BlockPos sleepBedPos) {
        this.sleepBedPos = sleepBedPos;
    }

    public boolean isNightSleepLock() {
        return nightSleepLock;
    }

    public void setNightSleepLock(boolean nightSleepLock) {
        this.nightSleepLock = nightSleepLock;
    }
}
