// Stand-in for Minecraft: net.minecraft.world.clock.WorldClocks.
package net.minecraft.world.clock;

public class WorldClocks {
}
