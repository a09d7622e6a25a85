// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.StructurePiece.
package net.minecraft.world.level.levelgen.structure;

public abstract class StructurePiece {
    protected BoundingBox boundingBox;
    protected int genDepth;

    /**
     * Unlike Minecraft's, this constructor takes no piece type.
     */
    protected StructurePiece(int genDepth, BoundingBox boundingBox) {
        this.genDepth = genDepth;
        this.boundingBox = boundingBox;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public int getGenDepth() {
        return this.genDepth;
    }

    public void move(int dx, int dy, int dz) {
        this.boundingBox.move(dx, dy, dz);
    }
}
