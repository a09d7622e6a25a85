// Stand-in for Minecraft: net.minecraft.world.level.block.BedBlock.
package net.minecraft.world.level.block;

public class BedBlock {
}
