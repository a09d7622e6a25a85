// Stand-in for Minecraft: net.minecraft.world.level.block.Portal.
package net.minecraft.world.level.block;

public interface Portal {
}
