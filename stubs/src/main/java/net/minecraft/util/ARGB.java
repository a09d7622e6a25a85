// Stand-in for Minecraft: net.minecraft.util.ARGB.
package net.minecraft.util;

public class ARGB {
}
