// Stand-in for Minecraft: net.minecraft.util.TriState.
package net.minecraft.util;

public class TriState {
}
