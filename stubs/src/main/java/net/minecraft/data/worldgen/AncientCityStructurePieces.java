// Stand-in for Minecraft: net.minecraft.data.worldgen.AncientCityStructurePieces.
package net.minecraft.data.worldgen;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.StructurePoolElement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;

public final class AncientCityStructurePieces {
    public static final ResourceKey<StructureTemplatePool> START = Pools.createKey("ancient_city/city_center");

    private AncientCityStructurePieces() {
    }

    /**
     * Registers only the start pool, while the game's bootstrap goes on to register the city's
     * other pools.
     */
    public static void bootstrap(BootstrapContext<StructureTemplatePool> context) {
        HolderGetter<StructureProcessorList> processorLists = context.lookup(Registries.PROCESSOR_LIST);
        Holder<StructureProcessorList> startDegradation =
                processorLists.getOrThrow(ProcessorLists.ANCIENT_CITY_START_DEGRADATION);
        Holder<StructureTemplatePool> empty = context.lookup(Registries.TEMPLATE_POOL).getOrThrow(Pools.EMPTY);
        context.register(START, new StructureTemplatePool(empty, List.of(
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_1", startDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_2", startDegradation), 1),
                Pair.of(StructurePoolElement.single("ancient_city/city_center/city_center_3", startDegradation), 1)),
                StructureTemplatePool.Projection.RIGID));
    }
}
