// Stand-in for Minecraft: net.minecraft.world.flag.FeatureFlags.
package net.minecraft.world.flag;

public class FeatureFlags {
}
