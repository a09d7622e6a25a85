// Stand-in for Minecraft: net.minecraft.world.entity.monster.RangedAttackMob.
package net.minecraft.world.entity.monster;

public interface RangedAttackMob {
}
