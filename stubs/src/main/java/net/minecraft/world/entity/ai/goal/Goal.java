// Stand-in for Minecraft: net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

public class Goal {
}
