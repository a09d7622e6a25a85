// Stand-in for Minecraft: net.minecraft.world.level.block.entity.FuelValues.
package net.minecraft.world.level.block.entity;

public class FuelValues {
}
