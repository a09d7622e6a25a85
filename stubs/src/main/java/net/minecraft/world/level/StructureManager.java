// Stand-in for Minecraft: net.minecraft.world.level.StructureManager.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureStart;

// Keeps the structure starts of one level (added with addStart, as generation would).
public class StructureManager {
    private final RegistryAccess registryAccess;
    private final List<StructureStart> starts = new ArrayList<>();

    public StructureManager(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public RegistryAccess registryAccess() {
        return this.registryAccess;
    }

    public void addStart(StructureStart start) {
        this.starts.add(start);
    }

    public List<StructureStart> startsForStructure(Structure structure) {
        List<StructureStart> result = new ArrayList<>();
        for (StructureStart start : this.starts) {
            if (start.getStructure() == structure && start.isValid()) {
                result.add(start);
            }
        }
        return result;
    }

    public StructureStart getStructureAt(BlockPos pos, Structure structure) {
        for (StructureStart start : startsForStructure(structure)) {
            if (start.getBoundingBox().isInside(pos)) {
                return start;
            }
        }
        return StructureStart.INVALID_START;
    }

    public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) {
        for (StructureStart start : startsForStructure(structure)) {
            if (!start.getBoundingBox().isInside(pos)) {
                continue;
            }
            for (StructurePiece piece : start.getPieces()) {
                if (piece.getBoundingBox().isInside(pos)) {
                    return start;
                }
            }
        }
        return StructureStart.INVALID_START;
    }

    /**
     * Unlike Minecraft, which only asks whether the chunk holding pos has any structure
     * references, this stub scans every added start and answers true only for a valid one whose
     * bounding box contains pos.
     */
    public boolean hasAnyStructureAt(BlockPos pos) {
        for (StructureStart start : this.starts) {
            if (start.isValid() && start.getBoundingBox().isInside(pos)) {
                return true;
            }
        }
        return false;
    }
}
