// Stand-in for Minecraft: net.minecraft.world.entity.monster.Monster.
package net.minecraft.world.entity.monster;

public class Monster {
}
