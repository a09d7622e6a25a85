// Stand-in for Minecraft: net.minecraft.world.level.block.CactusBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game, this cactus has no survival check, so a block beside it or the loss of its
 * support never breaks it.
 */
public class CactusBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_15;

    public CactusBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        BlockPos above = pos.above();
        if (!level.isEmptyBlock(above)) return;
        int height = 1;
        while (level.getBlockState(pos.below(height)).is(this)) height++;
        if (height >= 3) return;
        int age = state.getValue(AGE);
        if (age == 15) {
            level.setBlockAndUpdate(above, this.defaultBlockState());
            level.setBlock(pos, state.setValue(AGE, 0), 4);
        } else {
            level.setBlock(pos, state.setValue(AGE, age + 1), 4);
        }
    }
}
