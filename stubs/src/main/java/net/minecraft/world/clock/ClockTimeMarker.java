// Stand-in for Minecraft: net.minecraft.world.clock.ClockTimeMarker.
package net.minecraft.world.clock;

// A time of the period: moving to it goes forward to the next tick where total % period == ticks.
public record ClockTimeMarker(long ticks, long periodTicks) {
}
