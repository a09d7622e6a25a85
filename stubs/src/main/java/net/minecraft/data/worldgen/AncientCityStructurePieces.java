// Stand-in for Minecraft: net.minecraft.data.worldgen.AncientCityStructurePieces.
package net.minecraft.data.worldgen;

public class AncientCityStructurePieces {
}
