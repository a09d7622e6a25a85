// Stand-in for Minecraft: net.minecraft.world.level.CardinalLighting.
package net.minecraft.world.level;

public class CardinalLighting {
}
