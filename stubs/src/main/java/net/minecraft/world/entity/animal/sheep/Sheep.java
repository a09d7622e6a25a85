// Stand-in for Minecraft: net.minecraft.world.entity.animal.sheep.Sheep.
package net.minecraft.world.entity.animal.sheep;

public class Sheep {
}
