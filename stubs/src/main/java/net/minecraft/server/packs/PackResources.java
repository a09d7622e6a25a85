// Stand-in for Minecraft: net.minecraft.server.packs.PackResources.
package net.minecraft.server.packs;

public class PackResources {
}
