// Stand-in for Minecraft: net.minecraft.client.model.monster.skeleton.SkeletonModel.
package net.minecraft.client.model.monster.skeleton;

public class SkeletonModel {
}
