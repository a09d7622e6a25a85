// Stand-in for Minecraft: net.minecraft.world.item.BlockItem.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.TagValueInput;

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

    // Places this item's block at the context position, loads the block entity data the item carries, and uses one item.
    public InteractionResult place(BlockPlaceContext context) {
        if (block == null || !context.canPlace()) return InteractionResult.FAIL;
        BlockState state = getPlacementState(context);
        if (state == null) return InteractionResult.FAIL;
        // No place sound or setPlacedBy call follows, unlike vanilla.
        if (!context.getLevel().setBlock(context.getClickedPos(), state, 11)) return InteractionResult.FAIL;
        ItemStack stack = context.getItemInHand();
        TypedEntityData<BlockEntityType<?>> data = stack.get(DataComponents.BLOCK_ENTITY_DATA);
        BlockEntity blockEntity = context.getLevel().getBlockEntity(context.getClickedPos());
        if (data != null && blockEntity != null && blockEntity.getType() == data.type()) {
            blockEntity.loadWithComponents(TagValueInput.create(data.copyTagWithoutId()));
            blockEntity.setChanged();
        }
        if (context.getPlayer() == null || !context.getPlayer().hasInfiniteMaterials()) {
            stack.shrink(1);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Vanilla asks the block's getStateForPlacement and checks that the state can stand there;
     * here the default state is always used, so facing and similar properties are ignored.
     */
    protected BlockState getPlacementState(BlockPlaceContext context) {
        return block.defaultBlockState();
    }
}
