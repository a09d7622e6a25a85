// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.MeleeAttackGoal.
package net.minecraft.world.entity.ai.goal;

public class MeleeAttackGoal {
}
