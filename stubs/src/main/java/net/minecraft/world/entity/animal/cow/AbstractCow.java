// Stand-in for Minecraft: net.minecraft.world.entity.animal.cow.AbstractCow.
package net.minecraft.world.entity.animal.cow;

public class AbstractCow {
}
