/*
 * Replaces vanilla nether portal lighting. Every vanilla portal spawn event is canceled. Instead,
 * using flint and steel or a fire charge on or beside an obsidian frame fills a frame found by
 * UnderworldPortalShape with portal blocks. Shape detection runs on both sides so the client also
 * reports success. Block placement, sound and item cost happen only on the server.
 */
package com.zallerio.underworld.world.portal;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

public class PortalIgnitionHandler {

    /**
     * The cancel has no condition, so no frame anywhere can form a vanilla nether portal through
     * this event.
     */
    @SubscribeEvent
    public static void onPortalSpawn(BlockEvent.PortalSpawnEvent event) {
        // Always cancel vanilla nether portal creation
        event.setCanceled(true);
    }

    @SubscribeEvent
    public static void onUseItemOnBlock(UseItemOnBlockEvent event) {
        UseOnContext context = event.getUseOnContext();
        Level level = context.getLevel();
        ItemStack held = context.getItemInHand();

        if (!held.is(Items.FLINT_AND_STEEL) && !held.is(Items.FIRE_CHARGE)) {
            return;
        }

        BlockPos clickedPos = context.getClickedPos();
        BlockState clickedState = level.getBlockState(clickedPos);

        // If clicked the obsidian frame, try ignite the space adjacent to clicked face
        BlockPos targetPos = clickedState.is(Blocks.OBSIDIAN)
                ? clickedPos.relative(context.getClickedFace())
                : clickedPos;

        BlockState targetState = level.getBlockState(targetPos);
        // The target must be air or fire. So a click on a block other than obsidian only lights a
        // portal when that block is itself fire.
        if (!targetState.isAir() && !targetState.is(BlockTags.FIRE)) {
            return;
        }

        // X is tried before Z. The first axis whose shape is valid, fully framed and not yet full
        // wins, so a spot that fits both uses X.
        for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
            Optional<UnderworldPortalShape> shapeOpt = UnderworldPortalShape.findPortalShape(level, targetPos, axis);
            if (shapeOpt.isPresent() && shapeOpt.get().isValid() && shapeOpt.get().hasCompleteFrame()) {
                UnderworldPortalShape shape = shapeOpt.get();
                // Frames that are already full are skipped, e.g. a 2x3 interior holding 6 portal
                // blocks. Clicking an active portal then falls through to normal item use.
                if (shape.getNumPortalBlocks() < shape.getWidth() * shape.getHeight()) {
                    if (!level.isClientSide()) {
                        shape.createPortalBlocks(level);

                        Player player = context.getPlayer();
                        // The pitch is random between 0.8 and 1.2.
                        level.playSound(null, targetPos, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 1.0f, level.getRandom().nextFloat() * 0.4f + 0.8f);

                        // Creative players keep the item. Otherwise a fire charge removes one from
                        // the stack, and flint and steel takes one durability point from the slot
                        // of the hand used.
                        if (player != null && !player.isCreative()) {
                            net.minecraft.world.InteractionHand hand = context.getHand();
                            net.minecraft.world.entity.EquipmentSlot equipmentSlot = hand == net.minecraft.world.InteractionHand.MAIN_HAND ? net.minecraft.world.entity.EquipmentSlot.MAINHAND : net.minecraft.world.entity.EquipmentSlot.OFFHAND;
                            if (held.is(Items.FIRE_CHARGE)) {
                                held.shrink(1);
                            } else {
                                held.hurtAndBreak(1, player, equipmentSlot);
                            }
                        }
                    }
                    // Canceling with SUCCESS stops the normal item use on both client and server.
                    event.cancelWithResult(InteractionResult.SUCCESS);
                    return;
                }
            }
        }
    }
}
