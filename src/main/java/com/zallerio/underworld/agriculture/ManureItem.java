/*
 * Item that fertilizes farmland by setting UNDERWORLD_FERTILE to true. The target is either the
 * clicked farmland or the farmland under a clicked registered crop. The state change and the use
 * of one item happen only on the server, and creative players keep the item. Farmland that is
 * already fertile or lacks the property, and any other target, fall through to the default Item
 * behaviour.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 凡间之粪
 * 右键点击耕地可以施肥（设置为 underworld_fertile=true）
 */
public class ManureItem extends Item {

    public ManureItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos clickedPos = context.getClickedPos();
        BlockState clickedState = level.getBlockState(clickedPos);
        
        BlockPos targetFarmlandPos = null;

        // 1. 如果点击的是耕地
        if (clickedState.is(Blocks.FARMLAND)) {
            targetFarmlandPos = clickedPos;
        } 
        // 2. 如果点击的是作物，且作物下方是耕地
        else if (CropRegistry.contains(clickedState.getBlock())) {
            // A crop click is redirected to the block below only when that block is farmland;
            // otherwise nothing is targeted.
            BlockPos belowPos = clickedPos.below();
            if (level.getBlockState(belowPos).is(Blocks.FARMLAND)) {
                targetFarmlandPos = belowPos;
            }
        }
        
        if (targetFarmlandPos != null) {
            BlockState farmlandState = level.getBlockState(targetFarmlandPos);
            
            // Farmland without this property cannot be fertilized and falls through to
            // super.useOn.
            if (farmlandState.hasProperty(AgricultureBlockProperties.UNDERWORLD_FERTILE)) {
                // 如果还没施肥
                if (!farmlandState.getValue(AgricultureBlockProperties.UNDERWORLD_FERTILE)) {
                    Player player = context.getPlayer();
                    
                    // The client skips the state change but still returns SUCCESS, so both sides
                    // treat the use as handled.
                    if (!level.isClientSide()) {
                        BlockState fertileState = farmlandState.setValue(AgricultureBlockProperties.UNDERWORLD_FERTILE, true);
                        level.setBlock(targetFarmlandPos, fertileState, 3);
                        
                        ItemStack stack = context.getItemInHand();
                        // When there is no player the item is always consumed; players with
                        // instabuild keep their stack.
                        if (player == null || !player.getAbilities().instabuild) {
                            stack.shrink(1);
                        }
                    }
                    
                    // Passing the player lets that player's client play the sound locally while
                    // the server plays it for others; pitch 0.8 is lower than normal.
                    level.playSound(player, targetFarmlandPos, SoundEvents.BONE_MEAL_USE, SoundSource.BLOCKS, 1.0F, 0.8F);
                    return InteractionResult.SUCCESS;
                }
            }
        }

        return super.useOn(context);
    }
}
