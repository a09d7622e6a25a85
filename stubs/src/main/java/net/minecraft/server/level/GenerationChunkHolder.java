// Stand-in for Minecraft: net.minecraft.server.level.GenerationChunkHolder.
package net.minecraft.server.level;

public class GenerationChunkHolder {
}
