// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.SpearUseGoal.
package net.minecraft.world.entity.ai.goal;

public class SpearUseGoal {
}
