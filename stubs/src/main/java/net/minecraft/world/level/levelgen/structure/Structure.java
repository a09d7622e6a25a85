// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.Structure.
package net.minecraft.world.level.levelgen.structure;

import java.util.Map;

import net.minecraft.core.HolderSet;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;

/**
 * Unlike Minecraft, this stub declares no abstract generation methods such as findGenerationPoint
 * or type, so subclasses only pass settings and the accessors read them back.
 */
public abstract class Structure {
    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public HolderSet<Biome> biomes() {
        return this.settings.biomes();
    }

    public Map<MobCategory, StructureSpawnOverride> spawnOverrides() {
        return this.settings.spawnOverrides();
    }

    public GenerationStep.Decoration step() {
        return this.settings.step();
    }

    public TerrainAdjustment terrainAdaptation() {
        return this.settings.terrainAdaptation();
    }

    public record StructureSettings(HolderSet<Biome> biomes, Map<MobCategory, StructureSpawnOverride> spawnOverrides,
                                    GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {

        public StructureSettings(HolderSet<Biome> biomes) {
            this(biomes, Map.of(), GenerationStep.Decoration.SURFACE_STRUCTURES, TerrainAdjustment.NONE);
        }

        public static class Builder {
            private final HolderSet<Biome> biomes;
            private Map<MobCategory, StructureSpawnOverride> spawnOverrides = Map.of();
            private GenerationStep.Decoration step = GenerationStep.Decoration.SURFACE_STRUCTURES;
            private TerrainAdjustment terrainAdaptation = TerrainAdjustment.NONE;

            public Builder(HolderSet<Biome> biomes) {
                this.biomes = biomes;
            }

            public Builder spawnOverrides(Map<MobCategory, StructureSpawnOverride> spawnOverrides) {
                this.spawnOverrides = spawnOverrides;
                return this;
            }

            public Builder generationStep(GenerationStep.Decoration step) {
                this.step = step;
                return this;
            }

            public Builder terrainAdapation(TerrainAdjustment terrainAdaptation) {
                this.terrainAdaptation = terrainAdaptation;
                return this;
            }

            public StructureSettings build() {
                return new StructureSettings(this.biomes, this.spawnOverrides, this.step, this.terrainAdaptation);
            }
        }
    }
}
