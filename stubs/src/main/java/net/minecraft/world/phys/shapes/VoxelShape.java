// Stand-in for Minecraft: net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class VoxelShape {
    /**
     * Holds at most one box, with null meaning empty, whereas Minecraft's VoxelShape can hold a
     * union of many boxes.
     */
    private final AABB box;

    public VoxelShape(AABB box) {
        this.box = box;
    }

    public boolean isEmpty() {
        return box == null;
    }

    public double min(Direction.Axis axis) {
        if (box == null) return Double.POSITIVE_INFINITY;
        return switch (axis) {
            case X -> box.minX;
            case Y -> box.minY;
            case Z -> box.minZ;
        };
    }

    public double max(Direction.Axis axis) {
        if (box == null) return Double.NEGATIVE_INFINITY;
        return switch (axis) {
            case X -> box.maxX;
            case Y -> box.maxY;
            case Z -> box.maxZ;
        };
    }

    public AABB bounds() {
        if (box == null) throw new UnsupportedOperationException("No bounds for empty shape.");
        return box;
    }

    public List<AABB> toAabbs() {
        return box == null ? List.of() : List.of(box);
    }

    public VoxelShape move(double x, double y, double z) {
        return box == null ? this : new VoxelShape(box.move(x, y, z));
    }
}
