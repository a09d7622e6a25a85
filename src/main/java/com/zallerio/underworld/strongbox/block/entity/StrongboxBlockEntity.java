package com.zallerio.underworld.strongbox.block.entity;

import com.zallerio.underworld.registry.ModBlockEntities;
import com.zallerio.underworld.strongbox.StrongboxTier;
import com.zallerio.underworld.strongbox.block.StrongboxBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Chest storage under the strongbox type; the tier comes from the block it sits in.
 */
public class StrongboxBlockEntity extends ChestBlockEntity {

    public StrongboxBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.STRONGBOX.get(), pos, state);
    }

    public StrongboxTier getTier() {
        // A state that is not a strongbox reads as the lowest tier.
        return this.getBlockState().getBlock() instanceof StrongboxBlock strongbox
                ? strongbox.getTier() : StrongboxTier.COPPER;
    }

    @Override
    protected Component getDefaultName() {
        return Component.translatable("container.underworld." + this.getTier().getTextureName());
    }
}
