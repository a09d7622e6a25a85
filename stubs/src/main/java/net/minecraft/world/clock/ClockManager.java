// Stand-in for Minecraft: net.minecraft.world.clock.ClockManager.
package net.minecraft.world.clock;

public class ClockManager {
}
