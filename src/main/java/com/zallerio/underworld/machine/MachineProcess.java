/*
 * Counts ticks up to maxProgress and stops at the cap, so 50 ticks toward 200 report 0.25, and
 * isFinished turns true at 200.
 */
package com.zallerio.underworld.machine;

public class MachineProcess {
    protected int progress;
    protected int maxProgress;

    public MachineProcess(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void tick() {
        if (progress < maxProgress) {
            progress++;
        }
    }

    public boolean isFinished() {
        return progress >= maxProgress;
    }

    public float getProgressPercent() {
        return (float) progress / maxProgress;
    }
}
