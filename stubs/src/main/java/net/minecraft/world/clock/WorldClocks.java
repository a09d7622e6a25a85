// Stand-in for Minecraft: net.minecraft.world.clock.WorldClocks.
package net.minecraft.world.clock;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class WorldClocks {
    public static final ResourceKey<WorldClock> OVERWORLD = key("overworld");
    public static final ResourceKey<WorldClock> THE_END = key("the_end");

    private WorldClocks() {
    }

    private static ResourceKey<WorldClock> key(String path) {
        return ResourceKey.create(Registries.WORLD_CLOCK, Identifier.withDefaultNamespace(path));
    }
}
