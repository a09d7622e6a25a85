// Stand-in for Minecraft: net.minecraft.advancements.criterion.LocationPredicate.
package net.minecraft.advancements.criterion;

import java.util.Optional;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public record LocationPredicate(Optional<ResourceKey<Level>> dimension) {
    /**
     * Only the dimension is checked and x, y and z are ignored, while Minecraft's predicate also
     * tests position, biome, structure and more.
     */
    public boolean matches(ServerLevel level, double x, double y, double z) {
        return dimension.isEmpty() || dimension.get().equals(level.dimension());
    }

    public static class Builder {
        private Optional<ResourceKey<Level>> dimension = Optional.empty();

        public static Builder location() {
            return new Builder();
        }

        public static Builder inDimension(ResourceKey<Level> dimension) {
            return location().setDimension(dimension);
        }

        public Builder setDimension(ResourceKey<Level> dimension) {
            this.dimension = Optional.of(dimension);
            return this;
        }

        public LocationPredicate build() {
            return new LocationPredicate(dimension);
        }
    }
}
