// Stand-in for Minecraft: net.minecraft.resources.ResourceKey.
package net.minecraft.resources;

public class ResourceKey {
}
