// Stand-in for Minecraft: net.minecraft.world.level.biome.Biome.
package net.minecraft.world.level.biome;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.attribute.EnvironmentAttribute;

public final class Biome {
    private final boolean hasPrecipitation;
    private final float temperature;
    private final float downfall;
    private final BiomeSpecialEffects specialEffects;
    private final BiomeGenerationSettings generationSettings;
    private final MobSpawnSettings mobSettings;
    private final Map<EnvironmentAttribute<?>, Object> attributes;

    Biome(boolean hasPrecipitation, float temperature, float downfall, BiomeSpecialEffects specialEffects,
          BiomeGenerationSettings generationSettings, MobSpawnSettings mobSettings,
          Map<EnvironmentAttribute<?>, Object> attributes) {
        this.hasPrecipitation = hasPrecipitation;
        this.temperature = temperature;
        this.downfall = downfall;
        this.specialEffects = specialEffects;
        this.generationSettings = generationSettings;
        this.mobSettings = mobSettings;
        this.attributes = Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public boolean hasPrecipitation() {
        return this.hasPrecipitation;
    }

    public float getBaseTemperature() {
        return this.temperature;
    }

    public float getDownfall() {
        return this.downfall;
    }

    public int getWaterColor() {
        return this.specialEffects.waterColor();
    }

    public BiomeSpecialEffects getSpecialEffects() {
        return this.specialEffects;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return this.generationSettings;
    }

    public MobSpawnSettings getMobSettings() {
        return this.mobSettings;
    }

    public Map<EnvironmentAttribute<?>, Object> getAttributes() {
        return this.attributes;
    }

    public static class BiomeBuilder {
        private boolean hasPrecipitation = true;
        private Float temperature;
        private Float downfall;
        private BiomeSpecialEffects specialEffects;
        private MobSpawnSettings mobSpawnSettings;
        private BiomeGenerationSettings generationSettings;
        private final Map<EnvironmentAttribute<?>, Object> attributes = new LinkedHashMap<>();

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
            this.hasPrecipitation = hasPrecipitation;
            return this;
        }

        public BiomeBuilder temperature(float temperature) {
            this.temperature = temperature;
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            this.downfall = downfall;
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects specialEffects) {
            this.specialEffects = specialEffects;
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings mobSpawnSettings) {
            this.mobSpawnSettings = mobSpawnSettings;
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public <V> BiomeBuilder setAttribute(EnvironmentAttribute<V> attribute, V value) {
            this.attributes.put(attribute, value);
            return this;
        }

        public Biome build() {
            if (this.temperature == null || this.downfall == null || this.specialEffects == null
                    || this.mobSpawnSettings == null || this.generationSettings == null) {
                throw new IllegalStateException("Missing parameters to build biome");
            }
            return new Biome(this.hasPrecipitation, this.temperature, this.downfall, this.specialEffects,
                    this.generationSettings, this.mobSpawnSettings, this.attributes);
        }
    }
}
