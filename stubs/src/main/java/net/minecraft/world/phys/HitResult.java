// Stand-in for Minecraft: net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

public class HitResult {
}
