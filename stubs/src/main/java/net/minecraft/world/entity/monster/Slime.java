// Stand-in for Minecraft: net.minecraft.world.entity.monster.Slime.
package net.minecraft.world.entity.monster;

public class Slime {
}
