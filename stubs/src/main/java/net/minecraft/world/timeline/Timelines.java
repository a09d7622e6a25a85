// Stand-in for Minecraft: net.minecraft.world.timeline.Timelines.
package net.minecraft.world.timeline;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Timelines {
    public static final ResourceKey<Timeline> OVERWORLD_DAY = key("overworld_day");

    private Timelines() {
    }

    private static ResourceKey<Timeline> key(String path) {
        return ResourceKey.create(Registries.TIMELINE, Identifier.withDefaultNamespace(path));
    }
}
