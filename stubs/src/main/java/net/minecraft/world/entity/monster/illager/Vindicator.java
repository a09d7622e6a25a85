// Stand-in for Minecraft: net.minecraft.world.entity.monster.illager.Vindicator.
package net.minecraft.world.entity.monster.illager;

public class Vindicator {
}
