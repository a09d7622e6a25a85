// Stand-in for Minecraft: net.minecraft.world.level.block.TrapDoorBlock.
package net.minecraft.world.level.block;

public class TrapDoorBlock {
}
