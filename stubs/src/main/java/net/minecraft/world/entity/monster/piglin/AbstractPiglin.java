// Stand-in for Minecraft: net.minecraft.world.entity.monster.piglin.AbstractPiglin.
package net.minecraft.world.entity.monster.piglin;

public class AbstractPiglin {
}
