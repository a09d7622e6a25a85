// Stand-in for Minecraft: net.minecraft.world.level.material.PushReaction.
package net.minecraft.world.level.material;

public class PushReaction {
}
