// Stand-in for Minecraft: net.minecraft.core.Holder.
package net.minecraft.core;

public class Holder {
}
