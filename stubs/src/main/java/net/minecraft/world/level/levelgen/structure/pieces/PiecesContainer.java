// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pieces.PiecesContainer.
package net.minecraft.world.level.levelgen.structure.pieces;

public class PiecesContainer {
}
