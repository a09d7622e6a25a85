// Stand-in for Minecraft: net.minecraft.world.clock.ClockManager.
package net.minecraft.world.clock;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;

// Total ticks per clock: one shared counter the server advances, plus each clock's own offset.
public class ClockManager {
    private final Map<Object, Long> offsets = new HashMap<>();
    private long ticks;

    private static Object id(Holder<WorldClock> clock) {
        return clock.unwrapKey().<Object>map(k -> k).orElseGet(clock::value);
    }

    public long getTotalTicks(Holder<WorldClock> clock) {
        return ticks + offsets.getOrDefault(id(clock), 0L);
    }

    public void setTotalTicks(Holder<WorldClock> clock, long totalTicks) {
        offsets.put(id(clock), totalTicks - ticks);
    }

    public void addTicks(Holder<WorldClock> clock, long delta) {
        offsets.merge(id(clock), delta, Long::sum);
    }

    public void tick() {
        ticks++;
    }

    public boolean moveToTimeMarker(Holder<WorldClock> clock, ResourceKey<ClockTimeMarker> markerKey) {
        ClockTimeMarker marker = ClockTimeMarkers.get(markerKey);
        if (marker == null) return false;
        long now = getTotalTicks(clock);
        long period = marker.periodTicks();
        long next = now - Math.floorMod(now, period) + marker.ticks();
        if (next <= now) next += period;
        setTotalTicks(clock, next);
        return true;
    }
}
