// Stand-in for Minecraft: net.minecraft.world.clock.ClockTimeMarkers.
package net.minecraft.world.clock;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import org.jspecify.annotations.Nullable;

public final class ClockTimeMarkers {
    private static final ResourceKey<Registry<ClockTimeMarker>> REGISTRY =
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("clock_time_marker"));
    private static final Map<ResourceKey<ClockTimeMarker>, ClockTimeMarker> MARKERS = new HashMap<>();

    public static final ResourceKey<ClockTimeMarker> WAKE_UP_FROM_SLEEP = register("wake_up_from_sleep", 0L, 24000L);
    public static final ResourceKey<ClockTimeMarker> ROLL_VILLAGE_SIEGE = register("roll_village_siege", 18000L, 24000L);

    private ClockTimeMarkers() {
    }

    private static ResourceKey<ClockTimeMarker> register(String path, long ticks, long period) {
        ResourceKey<ClockTimeMarker> key = ResourceKey.create(REGISTRY, Identifier.withDefaultNamespace(path));
        MARKERS.put(key, new ClockTimeMarker(ticks, period));
        return key;
    }

    public static @Nullable ClockTimeMarker get(ResourceKey<ClockTimeMarker> key) {
        return MARKERS.get(key);
    }
}
