// Stand-in for Minecraft: net.minecraft.world.level.biome.BiomeGenerationSettings.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings(HolderSet.direct(), List.of());

    private final HolderSet<ConfiguredWorldCarver<?>> carvers;
    // One holder set per GenerationStep.Decoration, by ordinal (may be shorter than the enum).
    private final List<HolderSet<PlacedFeature>> features;

    BiomeGenerationSettings(HolderSet<ConfiguredWorldCarver<?>> carvers, List<HolderSet<PlacedFeature>> features) {
        this.carvers = carvers;
        this.features = features;
    }

    public Iterable<Holder<ConfiguredWorldCarver<?>>> getCarvers() {
        return this.carvers;
    }

    public List<HolderSet<PlacedFeature>> features() {
        return this.features;
    }

    public boolean hasFeature(PlacedFeature feature) {
        for (HolderSet<PlacedFeature> step : this.features) {
            for (Holder<PlacedFeature> holder : step) {
                if (holder.isBound() && holder.value() == feature) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class PlainBuilder {
        protected final List<Holder<ConfiguredWorldCarver<?>>> carvers = new ArrayList<>();
        protected final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        public PlainBuilder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
            return addFeature(step.ordinal(), feature);
        }

        public PlainBuilder addFeature(int step, Holder<PlacedFeature> feature) {
            while (this.features.size() <= step) {
                this.features.add(new ArrayList<>());
            }
            this.features.get(step).add(feature);
            return this;
        }

        public PlainBuilder addCarver(Holder<ConfiguredWorldCarver<?>> carver) {
            this.carvers.add(carver);
            return this;
        }

        public BiomeGenerationSettings build() {
            List<HolderSet<PlacedFeature>> steps = new ArrayList<>();
            for (List<Holder<PlacedFeature>> step : this.features) {
                steps.add(HolderSet.direct(step));
            }
            return new BiomeGenerationSettings(HolderSet.direct(this.carvers), List.copyOf(steps));
        }
    }

    public static class Builder extends PlainBuilder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final HolderGetter<ConfiguredWorldCarver<?>> worldCarvers;

        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
            this.worldCarvers = worldCarvers;
        }

        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            this.addFeature(step.ordinal(), this.placedFeatures.getOrThrow(feature));
            return this;
        }

        public Builder addCarver(ResourceKey<ConfiguredWorldCarver<?>> carver) {
            this.addCarver(this.worldCarvers.getOrThrow(carver));
            return this;
        }
    }
}
