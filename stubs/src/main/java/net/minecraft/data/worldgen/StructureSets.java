// Stand-in for Minecraft: net.minecraft.data.worldgen.StructureSets.
package net.minecraft.data.worldgen;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureSet;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadType;

// The vanilla structure sets the stand-in holds: each BuiltinStructureSets key with its structures.
public final class StructureSets {
    private StructureSets() {
    }

    public static Map<ResourceKey<StructureSet>, List<ResourceKey<Structure>>> members() {
        Map<ResourceKey<StructureSet>, List<ResourceKey<Structure>>> m = new LinkedHashMap<>();
        m.put(BuiltinStructureSets.VILLAGES, List.of(BuiltinStructures.VILLAGE_PLAINS, BuiltinStructures.VILLAGE_DESERT,
                BuiltinStructures.VILLAGE_SAVANNA, BuiltinStructures.VILLAGE_SNOWY, BuiltinStructures.VILLAGE_TAIGA));
        m.put(BuiltinStructureSets.DESERT_PYRAMIDS, List.of(BuiltinStructures.DESERT_PYRAMID));
        m.put(BuiltinStructureSets.IGLOOS, List.of(BuiltinStructures.IGLOO));
        m.put(BuiltinStructureSets.JUNGLE_TEMPLES, List.of(BuiltinStructures.JUNGLE_TEMPLE));
        m.put(BuiltinStructureSets.SWAMP_HUTS, List.of(BuiltinStructures.SWAMP_HUT));
        m.put(BuiltinStructureSets.PILLAGER_OUTPOSTS, List.of(BuiltinStructures.PILLAGER_OUTPOST));
        m.put(BuiltinStructureSets.OCEAN_MONUMENTS, List.of(BuiltinStructures.OCEAN_MONUMENT));
        m.put(BuiltinStructureSets.WOODLAND_MANSIONS, List.of(BuiltinStructures.WOODLAND_MANSION));
        m.put(BuiltinStructureSets.BURIED_TREASURES, List.of(BuiltinStructures.BURIED_TREASURE));
        m.put(BuiltinStructureSets.MINESHAFTS, List.of(BuiltinStructures.MINESHAFT, BuiltinStructures.MINESHAFT_MESA));
        m.put(BuiltinStructureSets.RUINED_PORTALS, List.of(BuiltinStructures.RUINED_PORTAL_STANDARD,
                BuiltinStructures.RUINED_PORTAL_DESERT, BuiltinStructures.RUINED_PORTAL_JUNGLE,
                BuiltinStructures.RUINED_PORTAL_SWAMP, BuiltinStructures.RUINED_PORTAL_MOUNTAIN,
                BuiltinStructures.RUINED_PORTAL_OCEAN, BuiltinStructures.RUINED_PORTAL_NETHER));
        m.put(BuiltinStructureSets.SHIPWRECKS, List.of(BuiltinStructures.SHIPWRECK, BuiltinStructures.SHIPWRECK_BEACHED));
        m.put(BuiltinStructureSets.OCEAN_RUINS, List.of(BuiltinStructures.OCEAN_RUIN_COLD, BuiltinStructures.OCEAN_RUIN_WARM));
        m.put(BuiltinStructureSets.NETHER_COMPLEXES, List.of(BuiltinStructures.FORTRESS, BuiltinStructures.BASTION_REMNANT));
        m.put(BuiltinStructureSets.NETHER_FOSSILS, List.of(BuiltinStructures.NETHER_FOSSIL));
        m.put(BuiltinStructureSets.END_CITIES, List.of(BuiltinStructures.END_CITY));
        m.put(BuiltinStructureSets.STRONGHOLDS, List.of(BuiltinStructures.STRONGHOLD));
        m.put(BuiltinStructureSets.ANCIENT_CITIES, List.of(BuiltinStructures.ANCIENT_CITY));
        m.put(BuiltinStructureSets.TRAIL_RUINS, List.of(BuiltinStructures.TRAIL_RUINS));
        m.put(BuiltinStructureSets.TRIAL_CHAMBERS, List.of(BuiltinStructures.TRIAL_CHAMBERS));
        return m;
    }

    public static void bootstrap(BootstrapContext<StructureSet> context) {
        HolderGetter<Structure> structures = context.lookup(Registries.STRUCTURE);
        int salt = 0;
        for (Map.Entry<ResourceKey<StructureSet>, List<ResourceKey<Structure>>> entry : members().entrySet()) {
            List<StructureSet.StructureSelectionEntry> entries = new ArrayList<>();
            for (ResourceKey<Structure> structure : entry.getValue()) {
                // Every entry gets the default weight here, whereas real Minecraft weights
                // fortress 2 and bastion remnant 3 in the nether complexes set.
                entries.add(StructureSet.entry(structures.getOrThrow(structure)));
            }
            // Every set gets spacing 32, separation 8, linear spread and a salt counting from 1 in
            // the map's insertion order (villages 1, trial chambers 20); real Minecraft gives each
            // set its own placement, and strongholds concentric rings.
            context.register(entry.getKey(), new StructureSet(entries,
                    new RandomSpreadStructurePlacement(32, 8, RandomSpreadType.LINEAR, ++salt)));
        }
    }
}
