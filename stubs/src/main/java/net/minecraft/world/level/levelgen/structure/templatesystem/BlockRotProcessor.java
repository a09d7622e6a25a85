// Stand-in for Minecraft: net.minecraft.world.level.levelgen.structure.templatesystem.BlockRotProcessor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;

public class BlockRotProcessor extends StructureProcessor {
    private final Optional<HolderSet<Block>> rottableBlocks;
    private final float integrity;

    public BlockRotProcessor(HolderSet<Block> rottableBlocks, float integrity) {
        this(Optional.of(rottableBlocks), integrity);
    }

    public BlockRotProcessor(float integrity) {
        this(Optional.empty(), integrity);
    }

    private BlockRotProcessor(Optional<HolderSet<Block>> rottableBlocks, float integrity) {
        this.rottableBlocks = rottableBlocks;
        this.integrity = integrity;
    }

    public Optional<HolderSet<Block>> rottableBlocks() {
        return this.rottableBlocks;
    }

    public float integrity() {
        return this.integrity;
    }
}
