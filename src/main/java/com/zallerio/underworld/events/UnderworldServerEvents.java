/*
 * Before the server starts, installs the mod's runtime parts for the underworld dimension, the
 * ancient city registry and the structure set registry, passing each the server instance. The
 * calls run in that order within one handler.
 */
package com.zallerio.underworld.events;

import com.zallerio.underworld.world.dimension.runtime.UnderworldDimensionRuntime;
import com.zallerio.underworld.world.worldgen.structure.AncientCityRegistryRuntime;
import com.zallerio.underworld.world.worldgen.structure.StructureSetRegistryRuntime;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;

@EventBusSubscriber(modid = "underworld")
public final class UnderworldServerEvents {
    private UnderworldServerEvents() {
    }

    @SubscribeEvent
    public static void onServerAboutToStart(ServerAboutToStartEvent event) {
        UnderworldDimensionRuntime.install(event.getServer());
        AncientCityRegistryRuntime.install(event.getServer());
        StructureSetRegistryRuntime.install(event.getServer());
    }
}
