// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.BuiltinStructures.
package net.minecraft.world.level.levelgen.structure;

public class BuiltinStructures {
}
