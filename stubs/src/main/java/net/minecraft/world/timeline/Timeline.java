// Stand-in for Minecraft: net.minecraft.world.timeline.Timeline.
package net.minecraft.world.timeline;

public class Timeline {
}
