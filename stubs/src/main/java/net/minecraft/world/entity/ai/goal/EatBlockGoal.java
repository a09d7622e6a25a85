// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.EatBlockGoal.
package net.minecraft.world.entity.ai.goal;

public class EatBlockGoal {
}
