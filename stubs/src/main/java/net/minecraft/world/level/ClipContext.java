// Stand-in for Minecraft: net.minecraft.world.level.ClipContext.
package net.minecraft.world.level;

public class ClipContext {
}
