package com.zallerio.underworld.world.portal;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One of the 16 numbered rune stones of a tier. Four of the same tier at the corners of a portal
 * frame give RuneMatrixData its destination: the index is the rune's 4-bit digit.
 */
public class RuneBlock extends Block {

    private final RuneTier tier;
    private final int index;

    public RuneBlock(BlockBehaviour.Properties properties, RuneTier tier, int index) {
        super(properties);
        this.tier = tier;
        this.index = index;
    }

    public RuneTier getTier() {
        return tier;
    }

    public int getIndex() {
        return index;
    }
}
