// Stand-in for Minecraft: net.minecraft.world.level.biome.BiomeSpecialEffects.
package net.minecraft.world.level.biome;

import java.util.Optional;

public class BiomeSpecialEffects {
    private final int waterColor;
    private final Optional<Integer> foliageColorOverride;
    private final Optional<Integer> grassColorOverride;

    BiomeSpecialEffects(int waterColor, Optional<Integer> foliageColorOverride, Optional<Integer> grassColorOverride) {
        this.waterColor = waterColor;
        this.foliageColorOverride = foliageColorOverride;
        this.grassColorOverride = grassColorOverride;
    }

    public int waterColor() {
        return this.waterColor;
    }

    public Optional<Integer> foliageColorOverride() {
        return this.foliageColorOverride;
    }

    public Optional<Integer> grassColorOverride() {
        return this.grassColorOverride;
    }

    public static class Builder {
        private Integer waterColor;
        private Optional<Integer> foliageColorOverride = Optional.empty();
        private Optional<Integer> grassColorOverride = Optional.empty();

        public Builder waterColor(int waterColor) {
            this.waterColor = waterColor;
            return this;
        }

        public Builder foliageColorOverride(int color) {
            this.foliageColorOverride = Optional.of(color);
            return this;
        }

        public Builder grassColorOverride(int color) {
            this.grassColorOverride = Optional.of(color);
            return this;
        }

        public BiomeSpecialEffects build() {
            if (this.waterColor == null) {
                throw new IllegalStateException("Missing 'water' color.");
            }
            return new BiomeSpecialEffects(this.waterColor, this.foliageColorOverride, this.grassColorOverride);
        }
    }
}
