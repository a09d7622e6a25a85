// Stand-in for Minecraft: net.minecraft.world.WorldlyContainer.
package net.minecraft.world;

public interface WorldlyContainer {
}
