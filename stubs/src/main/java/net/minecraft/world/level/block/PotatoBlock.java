// Stand-in for Minecraft: net.minecraft.world.level.block.PotatoBlock.
package net.minecraft.world.level.block;

public class PotatoBlock {
}
