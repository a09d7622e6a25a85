// Stand-in for Minecraft: net.minecraft.world.timeline.Timelines.
package net.minecraft.world.timeline;

public class Timelines {
}
