// Stand-in for Minecraft: net.minecraft.data.worldgen.BootstrapContext.
package net.minecraft.data.worldgen;

public class BootstrapContext {
}
