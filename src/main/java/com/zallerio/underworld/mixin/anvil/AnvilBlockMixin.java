/*
 * Gives every vanilla anvil block an AnvilBlockEntity, so each anvil carries a tier. A
 * CustomAnvilBlock passes its own tier. Any other anvil gets IRON.
 */
package com.zallerio.underworld.mixin.anvil;

import com.zallerio.underworld.anvil.AnvilTier;
import com.zallerio.underworld.anvil.block.CustomAnvilBlock;
import com.zallerio.underworld.anvil.blockentity.AnvilBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AnvilBlock.class)
public abstract class AnvilBlockMixin implements EntityBlock {
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        AnvilBlock self = (AnvilBlock) (Object) this;
        // The cast through Object is needed because the mixin class is not itself typed as
        // AnvilBlock at compile time.
        if (self instanceof CustomAnvilBlock customAnvil) return new AnvilBlockEntity(pos, state, customAnvil.getTier());
        return new AnvilBlockEntity(pos, state, AnvilTier.IRON);
    }
}
