// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.RandomizedIntStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class RandomizedIntStateProvider {
}
