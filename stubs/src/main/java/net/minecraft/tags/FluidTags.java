// Stand-in for Minecraft: net.minecraft.tags.FluidTags.
package net.minecraft.tags;

public class FluidTags {
}
