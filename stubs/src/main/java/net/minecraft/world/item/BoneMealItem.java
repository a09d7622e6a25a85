// Stand-in for Minecraft: net.minecraft.world.item.BoneMealItem.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

// Used on a block that takes bone meal: the block's own bone meal step, one item spent.
public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        // Vanilla also tries growing underwater plants when this fails and shows bone meal
        // particles; neither happens here.
        return growCrop(context.getItemInHand(), context.getLevel(), context.getClickedPos())
                ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }

    public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state)) {
            return false;
        }
        if (level instanceof ServerLevel serverLevel) {
            if (block.isBonemealSuccess(level, level.getRandom(), pos, state)) {
                block.performBonemeal(serverLevel, level.getRandom(), pos, state);
            }
            stack.shrink(1);
        }
        return true;
    }
}
