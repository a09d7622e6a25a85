// Stand-in for Minecraft: net.minecraft.world.entity.monster.zombie.Drowned.
package net.minecraft.world.entity.monster.zombie;

public class Drowned {
}
