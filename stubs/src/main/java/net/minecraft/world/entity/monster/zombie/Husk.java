// Stand-in for Minecraft: net.minecraft.world.entity.monster.zombie.Husk.
package net.minecraft.world.entity.monster.zombie;

public class Husk {
}
