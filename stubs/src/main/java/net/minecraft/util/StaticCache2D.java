// Stand-in for Minecraft: net.minecraft.util.StaticCache2D.
package net.minecraft.util;

public class StaticCache2D {
}
