// Stand-in for Minecraft: net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState extends BlockBehaviour.BlockStateBase {
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) {
        super(owner, values, definition);
    }

    @Override
    protected BlockState asState() {
        return this;
    }
}
