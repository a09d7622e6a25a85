// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType.
package net.minecraft.world.level.levelgen.structure.placement;

public enum RandomSpreadType {
    LINEAR,
    TRIANGULAR
}
