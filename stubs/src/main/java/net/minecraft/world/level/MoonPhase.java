// Stand-in for Minecraft: net.minecraft.world.level.MoonPhase.
package net.minecraft.world.level;

public class MoonPhase {
}
