package com.zallerio.underworld.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * The glowing, unbreakable layer that caps the top and bottom of the underworld. Its hardness,
 * light and missing loot are all set in ModBlocks; UnderworldPortalShape looks for it under a
 * portal frame.
 */
public class MantleBlock extends Block {

    public MantleBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
