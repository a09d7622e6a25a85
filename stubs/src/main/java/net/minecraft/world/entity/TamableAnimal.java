// Stand-in for Minecraft: net.minecraft.world.entity.TamableAnimal.
package net.minecraft.world.entity;

public class TamableAnimal {
}
