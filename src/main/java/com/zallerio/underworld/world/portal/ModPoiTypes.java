/*
 * Registers one point-of-interest type, "underworld_portal", in the "underworld" namespace. It
 * matches every possible state of the underworld portal block, so the game's POI index can track
 * those blocks.
 */
package com.zallerio.underworld.world.portal;

import com.google.common.collect.ImmutableSet;
import com.zallerio.underworld.registry.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the Point of Interest type for underworld portal blocks.
 */
public class ModPoiTypes {

    public static final DeferredRegister<PoiType> POI_TYPES =
            DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, "underworld");

    /**
     * The supplier runs at registration time, so ModBlocks.UNDERWORLD_PORTAL must already be
     * registered by then. The 0 is the ticket count and the 1 is the valid range.
     */
    public static final DeferredHolder<PoiType, PoiType> UNDERWORLD_PORTAL =
            POI_TYPES.register("underworld_portal", () -> new PoiType(
                    ImmutableSet.copyOf(
                            ModBlocks.UNDERWORLD_PORTAL.get().getStateDefinition().getPossibleStates()
                    ),
                    0,
                    1
            ));
}
