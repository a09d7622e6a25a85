// Stand-in for Minecraft: net.minecraft.world.timeline.Timeline.
package net.minecraft.world.timeline;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.clock.WorldClock;

// A repeating period read from one clock.
public class Timeline {
    private final Holder<WorldClock> clock;
    private final int periodTicks;

    public Timeline(Holder<WorldClock> clock, int periodTicks) {
        this.clock = clock;
        this.periodTicks = periodTicks;
    }

    public Holder<WorldClock> clock() {
        return clock;
    }

    public int periodTicks() {
        return periodTicks;
    }

    public long getPeriodCount(ClockManager clockManager) {
        return periodTicks <= 0 ? 0L : clockManager.getTotalTicks(clock) / periodTicks;
    }

    public long getCurrentTicks(ClockManager clockManager) {
        return periodTicks <= 0 ? 0L : clockManager.getTotalTicks(clock) % periodTicks;
    }
}
