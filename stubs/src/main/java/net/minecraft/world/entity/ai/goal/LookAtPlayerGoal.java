// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.LookAtPlayerGoal.
package net.minecraft.world.entity.ai.goal;

public class LookAtPlayerGoal {
}
