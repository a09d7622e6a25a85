// Stand-in for Minecraft: net.minecraft.world.level.levelgen.presets.WorldPreset.
package net.minecraft.world.level.levelgen.presets;

import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.dimension.LevelStem;

public class WorldPreset {
    private final Map<ResourceKey<LevelStem>, LevelStem> dimensions;

    public WorldPreset(Map<ResourceKey<LevelStem>, LevelStem> dimensions) {
        this.dimensions = Map.copyOf(dimensions);
    }

    public Map<ResourceKey<LevelStem>, LevelStem> dimensions() {
        return this.dimensions;
    }
}
