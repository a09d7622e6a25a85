// Stand-in for Minecraft: net.minecraft.world.level.block.entity.EnchantingTableBlockEntity.
package net.minecraft.world.level.block.entity;

public class EnchantingTableBlockEntity {
}
