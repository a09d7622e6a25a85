// Stand-in for Minecraft: net.minecraft.util.StringRepresentable.
package net.minecraft.util;

public interface StringRepresentable {
}
