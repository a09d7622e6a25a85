// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal.
package net.minecraft.world.entity.ai.goal;

public class WaterAvoidingRandomStrollGoal {
}
