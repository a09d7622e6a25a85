// Stand-in for Minecraft: net.minecraft.world.level.block.BambooSaplingBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class BambooSaplingBlock extends Block implements BonemealableBlock {
    public BambooSaplingBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Unlike Minecraft, which also requires light level 9 or more above the sapling, this stub
        // grows on any one-in-three roll when the space above is empty.
        if (random.nextInt(3) == 0 && level.isEmptyBlock(pos.above())) {
            level.setBlock(pos.above(), Blocks.BAMBOO.defaultBlockState(), 3);
        }
    }

    @Override
    public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) {
        return level.getBlockState(pos.above()).isAir();
    }

    @Override
    public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        // Places plain default bamboo, while Minecraft sets the new stalk's leaves state to small.
        level.setBlock(pos.above(), Blocks.BAMBOO.defaultBlockState(), 3);
    }
}
