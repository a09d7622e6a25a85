// Stand-in for Minecraft: net.minecraft.data.worldgen.ProcessorLists.
package net.minecraft.data.worldgen;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public final class ProcessorLists {
    public static final ResourceKey<StructureProcessorList> EMPTY = createKey("empty");
    public static final ResourceKey<StructureProcessorList> ANCIENT_CITY_START_DEGRADATION =
            createKey("ancient_city_start_degradation");
    public static final ResourceKey<StructureProcessorList> ANCIENT_CITY_GENERIC_DEGRADATION =
            createKey("ancient_city_generic_degradation");
    public static final ResourceKey<StructureProcessorList> ANCIENT_CITY_WALLS_DEGRADATION =
            createKey("ancient_city_walls_degradation");

    private ProcessorLists() {
    }

    private static ResourceKey<StructureProcessorList> createKey(String name) {
        return ResourceKey.create(Registries.PROCESSOR_LIST, Identifier.withDefaultNamespace(name));
    }

    // Registers the vanilla processor lists the stand-in holds (as empty lists).
    public static void bootstrap(BootstrapContext<StructureProcessorList> context) {
        for (ResourceKey<StructureProcessorList> key : List.of(EMPTY, ANCIENT_CITY_START_DEGRADATION,
                ANCIENT_CITY_GENERIC_DEGRADATION, ANCIENT_CITY_WALLS_DEGRADATION)) {
            // Real Minecraft fills these lists with processors; here each is empty, so templates
            // placed with them come out unaltered.
            context.register(key, new StructureProcessorList(List.of()));
        }
    }
}
