// Stand-in for Minecraft: net.minecraft.world.level.block.CaveVinesBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game, these vines never grow and their berries cannot be picked.
 */
public class CaveVinesBlock extends Block implements CaveVines {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_25;

    public CaveVinesBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.registerDefaultState(this.stateDefinition.any().setValue(AGE, 0).setValue(BERRIES, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(AGE, BERRIES);
    }
}
