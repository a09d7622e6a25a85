// Stand-in for Minecraft: net.minecraft.data.worldgen.Pools.
package net.minecraft.data.worldgen;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

public final class Pools {
    public static final ResourceKey<StructureTemplatePool> EMPTY = createKey("empty");

    private Pools() {
    }

    public static ResourceKey<StructureTemplatePool> createKey(Identifier id) {
        return ResourceKey.create(Registries.TEMPLATE_POOL, id);
    }

    public static ResourceKey<StructureTemplatePool> createKey(String name) {
        return createKey(Identifier.withDefaultNamespace(name));
    }

    public static ResourceKey<StructureTemplatePool> parseKey(String name) {
        return createKey(Identifier.parse(name));
    }

    public static void register(BootstrapContext<StructureTemplatePool> context, String name,
                                StructureTemplatePool pool) {
        context.register(createKey(name), pool);
    }

    // The vanilla pools the stand-in holds: minecraft:empty and the ancient city start pool.
    public static void bootstrap(BootstrapContext<StructureTemplatePool> context) {
        HolderGetter<StructureTemplatePool> pools = context.lookup(Registries.TEMPLATE_POOL);
        Holder<StructureTemplatePool> empty = pools.getOrThrow(EMPTY);
        context.register(EMPTY, new StructureTemplatePool(empty, List.of(), StructureTemplatePool.Projection.RIGID));
        // Real Minecraft also bootstraps the bastion, pillager outpost, village, trail ruins and
        // trial chambers pools here; this stub adds only the ancient city ones.
        AncientCityStructurePieces.bootstrap(context);
    }
}
