// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement.
package net.minecraft.world.level.levelgen.structure.placement;

/**
 * Unlike Minecraft, this stub derives no candidate chunk from spacing, separation and salt.
 */
public class RandomSpreadStructurePlacement extends StructurePlacement {
    private final int spacing;
    private final int separation;
    private final RandomSpreadType spreadType;

    public RandomSpreadStructurePlacement(int spacing, int separation, RandomSpreadType spreadType, int salt) {
        super(salt, 1.0F);
        this.spacing = spacing;
        this.separation = separation;
        this.spreadType = spreadType;
    }

    public int spacing() {
        return this.spacing;
    }

    public int separation() {
        return this.separation;
    }

    public RandomSpreadType spreadType() {
        return this.spreadType;
    }
}
