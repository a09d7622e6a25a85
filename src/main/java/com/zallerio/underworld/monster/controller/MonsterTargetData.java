/*
 * A mutable per-mob record of the remembered player's UUID and two game-time ticks, read and
 * written by MonsterTargetMemory.
 */
package com.zallerio.underworld.monster.controller;

import java.util.UUID;

public class MonsterTargetData {
    private UUID targetPlayer;
    private long lastSeenTick;
    private long lockStartTick;

    public UUID getTargetPlayer() {
        return targetPlayer;
    }

    public void setTargetPlayer(UUID targetPlayer) {
        this.targetPlayer = targetPlayer;
    }

    public long getLastSeenTick() {
        return lastSeenTick;
    }

    public void setLastSeenTick(long tick) {
        this.lastSeenTick = tick;
    }

    public long getLockStartTick() {
        return lockStartTick;
    }

    public void setLockStartTick(long tick) {
        this.lockStartTick = tick;
    }

    /**
     * Resets only the player UUID; both ticks keep their old values.
     */
    public void clear() {
        this.targetPlayer = null;
    }
}
