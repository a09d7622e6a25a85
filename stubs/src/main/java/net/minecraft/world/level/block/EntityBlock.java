// Stand-in for Minecraft: net.minecraft.world.level.block.EntityBlock.
package net.minecraft.world.level.block;

public interface EntityBlock {
}
