// Stand-in for Minecraft: net.minecraft.core.NonNullList.
package net.minecraft.core;

public class NonNullList {
}
