/*
 * Intercepts a server player's right-click on a block while holding a forbidden vanilla block
 * item, and places the mapped replacement block at the context's placement position instead. The
 * state comes from the replacement's own placement logic, with a facing fallback. One item is
 * consumed unless the player builds instantly, and the event is cancelled so the vanilla block is
 * not placed as well.
 */
package com.zallerio.underworld.events;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 原版方块放置拦截：
 * 当玩家手持被禁止的方块物品并尝试放置时，取消原版放置，
 * 改为在世界中放置对应的替换方块。
 */
public class VanillaBlockPlaceHandler {

    @SubscribeEvent
    public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        var handItem = player.getItemInHand(event.getHand());

        if (!VanillaReplacementManager.isVanillaForbiddenItem(handItem)) return;
        Level level = player.level();
        if (level.isClientSide()) return;

        if (!(handItem.getItem() instanceof BlockItem blockItem)) return;

        BlockPlaceContext placeContext = new BlockPlaceContext(player, event.getHand(), handItem, event.getHitVec());
        BlockPos pos = placeContext.getClickedPos();
        // If the spot can't take a block, the handler returns without cancelling, so vanilla
        // handling of the click proceeds.
        if (!placeContext.canPlace()) return;

        // 获取替换方块并按物品的放置逻辑放置
        Block replacementBlock = VanillaReplacementManager.getReplacementBlock(blockItem.getBlock());
        BlockState placementState = replacementBlock.getStateForPlacement(placeContext);
        // With no placement state, the default state is used and, if it has a horizontal facing,
        // turned toward the player: a player facing north gets a block facing south.
        if (placementState == null) {
            placementState = replacementBlock.defaultBlockState();
            if (placementState.hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                placementState = placementState.setValue(BlockStateProperties.HORIZONTAL_FACING, player.getDirection().getOpposite());
            }
        }

        level.setBlock(pos, placementState, Block.UPDATE_ALL);

        if (!player.getAbilities().instabuild) {
            handItem.shrink(1);
        }

        event.setCanceled(true);
    }
}
