// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.StructureStart.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer;

import org.jspecify.annotations.Nullable;

public final class StructureStart {
    public static final StructureStart INVALID_START =
            new StructureStart(null, new ChunkPos(0, 0), 0, new PiecesContainer(List.of()));

    private final Structure structure;
    private final PiecesContainer pieceContainer;
    private final ChunkPos chunkPos;
    private int references;
    private volatile @Nullable BoundingBox cachedBoundingBox;

    public StructureStart(Structure structure, ChunkPos chunkPos, int references, PiecesContainer pieceContainer) {
        this.structure = structure;
        this.chunkPos = chunkPos;
        this.references = references;
        this.pieceContainer = pieceContainer;
    }

    public BoundingBox getBoundingBox() {
        BoundingBox box = this.cachedBoundingBox;
        if (box == null) {
            // The box here is only the union of the piece boxes; Minecraft's StructureStart also
            // passes it through the structure's adjustBoundingBox, which widens it when terrain
            // adjustment is not NONE.
            box = this.pieceContainer.calculateBoundingBox();
            this.cachedBoundingBox = box;
        }
        return box;
    }

    // Pieces are not built in the stand-in; the mixin hooks run at the end.
    public void placeInChunk(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                             RandomSource random, BoundingBox chunkBB, ChunkPos chunkPos) {
    }

    public boolean isValid() {
        return !this.pieceContainer.isEmpty();
    }

    public ChunkPos getChunkPos() {
        return this.chunkPos;
    }

    public Structure getStructure() {
        return this.structure;
    }

    public List<StructurePiece> getPieces() {
        return this.pieceContainer.pieces();
    }

    public int getReferences() {
        return this.references;
    }

    public void addReference() {
        this.references++;
    }
}
