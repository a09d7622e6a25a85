// Stand-in for Minecraft: net.minecraft.world.level.chunk.ChunkGenerator.
package net.minecraft.world.level.chunk;

// Generates nothing in the stand-in; subclasses keep their settings as data.
public abstract class ChunkGenerator {
    protected ChunkGenerator() {
    }

    public int getSeaLevel() {
        return 63;
    }
}
