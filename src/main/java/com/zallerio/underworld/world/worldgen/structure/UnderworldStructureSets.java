package com.zallerio.underworld.world.worldgen.structure;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;

/**
 * New values for vanilla structure sets. Every key must already exist in the registry;
 * StructureSetRegistryRuntime swaps the values in place.
 */
public final class UnderworldStructureSets {
    private UnderworldStructureSets() {
    }

    public static Map<ResourceKey<StructureSet>, StructureSet> create(RegistryAccess registryAccess) {
        HolderGetter<Structure> structures = registryAccess.lookupOrThrow(Registries.STRUCTURE);
        Map<ResourceKey<StructureSet>, StructureSet> sets = new LinkedHashMap<>();
        // The ancient city set now places the underworld city (AncientCityRegistryRuntime rebinds
        // the structure itself). A city reaches MAX_DISTANCE_FROM_CENTER blocks from its start,
        // so cells are 24 chunks apart with at least 8 chunks between starts.
        sets.put(BuiltinStructureSets.ANCIENT_CITIES, new StructureSet(
                structures.getOrThrow(BuiltinStructures.ANCIENT_CITY),
                new RandomSpreadStructurePlacement(24, 8, RandomSpreadType.LINEAR, 20083232)));
        return sets;
    }
}
