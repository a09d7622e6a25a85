// Stand-in for Minecraft: net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public class Pose {
}
