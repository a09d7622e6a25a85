// Stand-in for Minecraft: net.minecraft.world.level.block.CarrotBlock.
package net.minecraft.world.level.block;

public class CarrotBlock {
}
