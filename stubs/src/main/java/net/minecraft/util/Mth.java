// Stand-in for Minecraft: net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
}
