// Stand-in for Minecraft: net.minecraft.world.level.levelgen.presets.WorldPresets.
package net.minecraft.world.level.levelgen.presets;

public class WorldPresets {
}
