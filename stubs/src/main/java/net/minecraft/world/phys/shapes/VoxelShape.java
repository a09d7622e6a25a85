// Stand-in for Minecraft: net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
