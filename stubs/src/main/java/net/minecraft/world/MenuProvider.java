// Stand-in for Minecraft: net.minecraft.world.MenuProvider.
package net.minecraft.world;

public interface MenuProvider {
}
