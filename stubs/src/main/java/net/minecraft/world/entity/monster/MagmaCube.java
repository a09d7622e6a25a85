// Stand-in for Minecraft: net.minecraft.world.entity.monster.MagmaCube.
package net.minecraft.world.entity.monster;

public class MagmaCube {
}
