// Stand-in for Minecraft: net.minecraft.world.clock.ClockTimeMarkers.
package net.minecraft.world.clock;

public class ClockTimeMarkers {
}
