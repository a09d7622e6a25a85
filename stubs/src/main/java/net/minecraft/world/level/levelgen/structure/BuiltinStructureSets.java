// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.BuiltinStructureSets.
package net.minecraft.world.level.levelgen.structure;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class BuiltinStructureSets {
    /**
     * Must sit above the key fields: statics initialize in order, so createKey would otherwise add
     * to a null list.
     */
    private static final List<ResourceKey<StructureSet>> ALL = new ArrayList<>();

    public static final ResourceKey<StructureSet> VILLAGES = createKey("villages");
    public static final ResourceKey<StructureSet> DESERT_PYRAMIDS = createKey("desert_pyramids");
    public static final ResourceKey<StructureSet> IGLOOS = createKey("igloos");
    public static final ResourceKey<StructureSet> JUNGLE_TEMPLES = createKey("jungle_temples");
    public static final ResourceKey<StructureSet> SWAMP_HUTS = createKey("swamp_huts");
    public static final ResourceKey<StructureSet> PILLAGER_OUTPOSTS = createKey("pillager_outposts");
    public static final ResourceKey<StructureSet> OCEAN_MONUMENTS = createKey("ocean_monuments");
    public static final ResourceKey<StructureSet> WOODLAND_MANSIONS = createKey("woodland_mansions");
    public static final ResourceKey<StructureSet> BURIED_TREASURES = createKey("buried_treasures");
    public static final ResourceKey<StructureSet> MINESHAFTS = createKey("mineshafts");
    public static final ResourceKey<StructureSet> RUINED_PORTALS = createKey("ruined_portals");
    public static final ResourceKey<StructureSet> SHIPWRECKS = createKey("shipwrecks");
    public static final ResourceKey<StructureSet> OCEAN_RUINS = createKey("ocean_ruins");
    public static final ResourceKey<StructureSet> NETHER_COMPLEXES = createKey("nether_complexes");
    public static final ResourceKey<StructureSet> NETHER_FOSSILS = createKey("nether_fossils");
    public static final ResourceKey<StructureSet> END_CITIES = createKey("end_cities");
    public static final ResourceKey<StructureSet> STRONGHOLDS = createKey("strongholds");
    public static final ResourceKey<StructureSet> ANCIENT_CITIES = createKey("ancient_cities");
    public static final ResourceKey<StructureSet> TRAIL_RUINS = createKey("trail_ruins");
    public static final ResourceKey<StructureSet> TRIAL_CHAMBERS = createKey("trial_chambers");

    private BuiltinStructureSets() {
    }

    private static ResourceKey<StructureSet> createKey(String name) {
        ResourceKey<StructureSet> key = ResourceKey.create(Registries.STRUCTURE_SET, Identifier.withDefaultNamespace(name));
        ALL.add(key);
        return key;
    }

    /**
     * Minecraft's class has no such list; this returns a read-only view of each createKey key, in
     * declaration order.
     */
    public static List<ResourceKey<StructureSet>> all() {
        return Collections.unmodifiableList(ALL);
    }
}
