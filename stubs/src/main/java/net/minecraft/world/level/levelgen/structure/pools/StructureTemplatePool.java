// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool.
package net.minecraft.world.level.levelgen.structure.pools;

import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.minecraft.core.Holder;

public class StructureTemplatePool {
    private final Holder<StructureTemplatePool> fallback;
    private final List<Pair<StructurePoolElement, Integer>> rawTemplates;
    private final Projection projection;

    /**
     * Elements are taken as given and the projection is only stored; Minecraft's three-argument
     * constructor instead takes element factories and applies the projection to each one.
     */
    public StructureTemplatePool(Holder<StructureTemplatePool> fallback,
                                 List<Pair<StructurePoolElement, Integer>> rawTemplates, Projection projection) {
        this.fallback = fallback;
        this.rawTemplates = List.copyOf(rawTemplates);
        this.projection = projection;
    }

    public StructureTemplatePool(Holder<StructureTemplatePool> fallback,
                                 List<Pair<StructurePoolElement, Integer>> rawTemplates) {
        this(fallback, rawTemplates, Projection.RIGID);
    }

    public Holder<StructureTemplatePool> getFallback() {
        return this.fallback;
    }

    public List<Pair<StructurePoolElement, Integer>> getRawTemplates() {
        return this.rawTemplates;
    }

    public Projection getProjection() {
        return this.projection;
    }

    public int size() {
        int total = 0;
        for (Pair<StructurePoolElement, Integer> entry : this.rawTemplates) {
            total += entry.getSecond();
        }
        return total;
    }

    public enum Projection {
        TERRAIN_MATCHING,
        RIGID
    }
}
