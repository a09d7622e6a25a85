// Stand-in for Minecraft: net.minecraft.data.worldgen.Pools.
package net.minecraft.data.worldgen;

public class Pools {
}
