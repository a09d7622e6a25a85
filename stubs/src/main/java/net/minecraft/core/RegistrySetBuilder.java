// Stand-in for Minecraft: net.minecraft.core.RegistrySetBuilder.
package net.minecraft.core;

public class RegistrySetBuilder {
}
