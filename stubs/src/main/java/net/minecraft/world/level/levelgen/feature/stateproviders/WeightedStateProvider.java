// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class WeightedStateProvider {
}
