// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.BuiltinStructureSets.
package net.minecraft.world.level.levelgen.structure;

public class BuiltinStructureSets {
}
