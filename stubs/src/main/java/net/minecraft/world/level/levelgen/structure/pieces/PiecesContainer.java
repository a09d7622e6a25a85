// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer.
package net.minecraft.world.level.levelgen.structure.pieces;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.StructurePiece;

public record PiecesContainer(List<StructurePiece> pieces) {
    public PiecesContainer {
        pieces = List.copyOf(pieces);
    }

    public boolean isEmpty() {
        return this.pieces.isEmpty();
    }

    public boolean isInsidePiece(BlockPos pos) {
        for (StructurePiece piece : this.pieces) {
            if (piece.getBoundingBox().isInside(pos)) {
                return true;
            }
        }
        return false;
    }

    public BoundingBox calculateBoundingBox() {
        return BoundingBox.encapsulatingBoxes(this.pieces.stream().map(StructurePiece::getBoundingBox)::iterator)
                .orElseThrow(() -> new IllegalStateException("Unable to calculate boundingbox without pieces"));
    }
}
