// Stand-in for Minecraft: net.minecraft.data.worldgen.ProcessorLists.
package net.minecraft.data.worldgen;

public class ProcessorLists {
}
