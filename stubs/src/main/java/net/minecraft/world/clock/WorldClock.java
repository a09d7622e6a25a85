// Stand-in for Minecraft: net.minecraft.world.clock.WorldClock.
package net.minecraft.world.clock;

// A registered clock; its ticks are kept by the ClockManager.
public final class WorldClock {
    @Override
    public String toString() {
        return "WorldClock";
    }
}
