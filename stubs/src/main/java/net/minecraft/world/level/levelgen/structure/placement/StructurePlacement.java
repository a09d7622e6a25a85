// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.placement.StructurePlacement.
package net.minecraft.world.level.levelgen.structure.placement;

// Plain data: placements keep their settings; no chunk positions are computed.
public abstract class StructurePlacement {
    private final int salt;
    private final float frequency;

    protected StructurePlacement(int salt, float frequency) {
        this.salt = salt;
        this.frequency = frequency;
    }

    public int salt() {
        return this.salt;
    }

    public float frequency() {
        return this.frequency;
    }
}
