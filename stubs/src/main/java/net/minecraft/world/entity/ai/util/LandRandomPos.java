// Stand-in for Minecraft: net.minecraft.world.entity.ai.util.LandRandomPos.
package net.minecraft.world.entity.ai.util;

public class LandRandomPos {
}
