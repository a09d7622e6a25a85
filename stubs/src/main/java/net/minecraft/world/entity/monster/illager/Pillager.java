// Stand-in for Minecraft: net.minecraft.world.entity.monster.illager.Pillager.
package net.minecraft.world.entity.monster.illager;

public class Pillager {
}
