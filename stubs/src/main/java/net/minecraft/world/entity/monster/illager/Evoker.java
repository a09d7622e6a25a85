// Stand-in for Minecraft: net.minecraft.world.entity.monster.illager.Evoker.
package net.minecraft.world.entity.monster.illager;

public class Evoker {
}
