// Stand-in for Minecraft: net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

public class Animal {
}
