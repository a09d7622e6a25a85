// Stand-in for Minecraft: net.minecraft.core.MappedRegistry.
package net.minecraft.core;

public class MappedRegistry {
}
