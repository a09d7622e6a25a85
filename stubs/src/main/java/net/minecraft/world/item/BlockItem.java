// Stand-in for Minecraft: net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        return place(new BlockPlaceContext(context));
    }

    // Places this item's block at the context position and uses one item.
    public InteractionResult place(BlockPlaceContext context) {
        if (block == null || !context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        if (state == null) return InteractionResult.FAIL;
        if (!context.getLevel().setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        if (context.getPlayer() == null || !context.getPlayer().hasInfiniteMaterials()) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    protected BlockState getPlacementState(BlockPlaceContext context) {
        return block.defaultBlockState();
    }
}
