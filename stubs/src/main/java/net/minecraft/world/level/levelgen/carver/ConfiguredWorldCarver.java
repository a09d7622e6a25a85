// Stand-in for Minecraft: net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver.
package net.minecraft.world.level.levelgen.carver;

public record ConfiguredWorldCarver<WC extends CarverConfiguration>(WorldCarver<WC> worldCarver, WC config) {
}
