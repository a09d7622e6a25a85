// Stand-in for Minecraft: net.minecraft.world.clock.WorldClock.
package net.minecraft.world.clock;

public class WorldClock {
}
