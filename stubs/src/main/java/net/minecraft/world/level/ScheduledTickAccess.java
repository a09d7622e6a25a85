// Stand-in for Minecraft: net.minecraft.world.level.ScheduledTickAccess.
package net.minecraft.world.level;

public class ScheduledTickAccess {
}
