// Stand-in for Minecraft: net.minecraft.world.entity.decoration.ArmorStand.
package net.minecraft.world.entity.decoration;

public class ArmorStand {
}
