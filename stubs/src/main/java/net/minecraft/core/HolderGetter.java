// Stand-in for Minecraft: net.minecraft.core.HolderGetter.
package net.minecraft.core;

public interface HolderGetter {
}
