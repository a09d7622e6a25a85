// Stand-in for Minecraft: net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider.
package net.minecraft.world.level.levelgen.feature.stateproviders;

public class BlockStateProvider {
}
