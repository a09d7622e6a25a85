package com.zallerio.underworld.anvil.block;

import com.zallerio.underworld.anvil.AnvilTier;

import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * An anvil of a given tier. AnvilBlockMixin gives it an AnvilBlockEntity of this tier, and the
 * tier sets which repairs it allows and how much wear it takes.
 */
public class CustomAnvilBlock extends AnvilBlock {

    private final AnvilTier tier;

    public CustomAnvilBlock(BlockBehaviour.Properties properties, AnvilTier tier) {
        super(properties);
        this.tier = tier;
    }

    public AnvilTier getTier() {
        return tier;
    }
}
