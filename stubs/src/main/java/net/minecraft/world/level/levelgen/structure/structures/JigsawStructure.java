// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.structures.JigsawStructure.
package net.minecraft.world.level.levelgen.structure.structures;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.heightproviders.HeightProvider;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasBinding;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

/**
 * Only stores its settings; unlike Minecraft, it computes no generation point and assembles no
 * jigsaw pieces.
 */
public final class JigsawStructure extends Structure {
    public static final DimensionPadding DEFAULT_DIMENSION_PADDING = DimensionPadding.ZERO;
    public static final LiquidSettings DEFAULT_LIQUID_SETTINGS = LiquidSettings.APPLY_WATERLOGGING;

    private final Holder<StructureTemplatePool> startPool;
    private final Optional<Identifier> startJigsawName;
    private final int maxDepth;
    private final HeightProvider startHeight;
    private final boolean useExpansionHack;
    private final Optional<Heightmap.Types> projectStartToHeightmap;
    private final MaxDistance maxDistanceFromCenter;
    private final List<PoolAliasBinding> poolAliases;
    private final DimensionPadding dimensionPadding;
    private final LiquidSettings liquidSettings;

    public JigsawStructure(StructureSettings settings, Holder<StructureTemplatePool> startPool,
                           Optional<Identifier> startJigsawName, int maxDepth, HeightProvider startHeight,
                           boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
                           MaxDistance maxDistanceFromCenter, List<PoolAliasBinding> poolAliases,
                           DimensionPadding dimensionPadding, LiquidSettings liquidSettings) {
        super(settings);
        this.startPool = startPool;
        this.startJigsawName = startJigsawName;
        this.maxDepth = maxDepth;
        this.startHeight = startHeight;
        this.useExpansionHack = useExpansionHack;
        this.projectStartToHeightmap = projectStartToHeightmap;
        this.maxDistanceFromCenter = maxDistanceFromCenter;
        this.poolAliases = List.copyOf(poolAliases);
        this.dimensionPadding = dimensionPadding;
        this.liquidSettings = liquidSettings;
    }

    public Holder<StructureTemplatePool> startPool() {
        return this.startPool;
    }

    public Optional<Identifier> startJigsawName() {
        return this.startJigsawName;
    }

    public int maxDepth() {
        return this.maxDepth;
    }

    public HeightProvider startHeight() {
        return this.startHeight;
    }

    public boolean useExpansionHack() {
        return this.useExpansionHack;
    }

    public Optional<Heightmap.Types> projectStartToHeightmap() {
        return this.projectStartToHeightmap;
    }

    public MaxDistance maxDistanceFromCenter() {
        return this.maxDistanceFromCenter;
    }

    public List<PoolAliasBinding> poolAliases() {
        return this.poolAliases;
    }

    public DimensionPadding dimensionPadding() {
        return this.dimensionPadding;
    }

    public LiquidSettings liquidSettings() {
        return this.liquidSettings;
    }

    public record MaxDistance(int horizontal, int vertical) {
        public MaxDistance(int value) {
            this(value, value);
        }
    }
}
