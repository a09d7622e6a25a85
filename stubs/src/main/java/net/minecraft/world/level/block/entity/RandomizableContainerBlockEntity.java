// Stand-in for Minecraft: net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity.
package net.minecraft.world.level.block.entity;

public class RandomizableContainerBlockEntity {
}
