// Stand-in for Minecraft: net.minecraft.core.Registry.
package net.minecraft.core;

public class Registry {
}
