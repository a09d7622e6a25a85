// Stand-in for Minecraft: net.minecraft.core.SectionPos.
package net.minecraft.core;

public class SectionPos {
}
