// Stand-in for Minecraft: net.minecraft.world.entity.animal.cow.MushroomCow.
package net.minecraft.world.entity.animal.cow;

public class MushroomCow {
}
