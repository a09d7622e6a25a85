// Stand-in for Minecraft: net.minecraft.world.level.material.FogType.
package net.minecraft.world.level.material;

public class FogType {
}
