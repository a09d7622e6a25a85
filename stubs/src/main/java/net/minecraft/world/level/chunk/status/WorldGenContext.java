// Stand-in for Minecraft: net.minecraft.world.level.chunk.status.WorldGenContext.
package net.minecraft.world.level.chunk.status;

public class WorldGenContext {
}
