// Stand-in for Minecraft: net.minecraft.world.level.levelgen.placement.PlacementModifier.
package net.minecraft.world.level.levelgen.placement;

// Plain data: modifiers keep their settings; no positions are computed.
public abstract class PlacementModifier {
}
