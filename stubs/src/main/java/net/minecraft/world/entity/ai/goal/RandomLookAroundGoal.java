// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.RandomLookAroundGoal.
package net.minecraft.world.entity.ai.goal;

public class RandomLookAroundGoal {
}
