// Stand-in for Minecraft: net.minecraft.world.InteractionHand.
package net.minecraft.world;

public class InteractionHand {
}
