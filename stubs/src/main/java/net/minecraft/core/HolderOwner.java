// Stand-in for Minecraft: net.minecraft.core.HolderOwner.
package net.minecraft.core;

public class HolderOwner {
}
