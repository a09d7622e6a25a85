// Stand-in for Minecraft: net.minecraft.world.level.block.CaveVinesBlock.
package net.minecraft.world.level.block;

public class CaveVinesBlock {
}
