/*
 * Mutable per-mob navigation record holding the current state, destination, last observed
 * position, the ticks of the last position check and the last path request, a stuck counter and a
 * flag. It has no logic of its own: callers set fields and read them back. A new record starts at
 * IDLE with null positions, zero ticks and a zero counter.
 */
package com.zallerio.underworld.monster.navigation;

import net.minecraft.world.phys.Vec3;

public class MonsterNavigationData {

    private MonsterNavigationState state = MonsterNavigationState.IDLE;

    private Vec3 destination;
    private Vec3 lastPosition;

    private long lastCheckTick;

    /**
     * Changes only by one through increaseStuckCounter, or back to zero through resetStuckCounter;
     * nothing caps it.
     */
    private int stuckCounter;

    private long lastPathTick;

    /**
     * False until setUMISControlled is called.
     */
    private boolean umisControlled;

    public MonsterNavigationState getState() {
        return state;
    }

    public void setState(MonsterNavigationState state) {
        this.state = state;
    }

    public Vec3 getDestination() {
        return destination;
    }

    public void setDestination(Vec3 destination) {
        this.destination = destination;
    }

    public Vec3 getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(Vec3 lastPosition) {
        this.lastPosition = lastPosition;
    }

    public long getLastCheckTick() {
        return lastCheckTick;
    }

    public void setLastCheckTick(long lastCheckTick) {
        this.lastCheckTick = lastCheckTick;
    }

    public int getStuckCounter() {
        return stuckCounter;
    }

    public void increaseStuckCounter() {
        this.stuckCounter++;
    }

    public void resetStuckCounter() {
        this.stuckCounter = 0;
    }

    public long getLastPathTick() {
        return lastPathTick;
    }

    public void setLastPathTick(long lastPathTick) {
        this.lastPathTick = lastPathTick;
    }

    public boolean isUMISControlled() {
        return umisControlled;
    }

    public void setUMISControlled(boolean umisControlled) {
        this.umisControlled = umisControlled;
    }
}
