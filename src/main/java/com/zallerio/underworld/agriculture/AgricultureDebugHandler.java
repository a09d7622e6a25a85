/*
 * Prints a crop's growth calculation to the player who right-clicks it, but only while the debug
 * switch is on. The handler narrows the event to one server-side, main-hand click by a server
 * player. It then asks CropGrowthManager for the clicked block's growth context and passes any
 * non-null result to AgricultureDebugPrinter.
 */
package com.zallerio.underworld.agriculture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

/**
 * 农业调试：玩家右键作物时输出生长计算。仅在 AgricultureDebugConfig.ENABLE_DEBUG 开启时生效。
 */
public class AgricultureDebugHandler {

    @SubscribeEvent
    public static void onRightClickCrop(PlayerInteractEvent.RightClickBlock event) {
        if (!AgricultureDebugConfig.ENABLE_DEBUG) return;
        // Right-click fires on both sides and once per hand; these two checks limit it to a single
        // message for each click.
        if (event.getLevel().isClientSide()) return;
        if (event.getHand() != InteractionHand.MAIN_HAND) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        Block block = event.getLevel().getBlockState(event.getPos()).getBlock();
        // The vanilla speed is not reachable here, so 1.0 shows the mod's own multiplier.
        AgricultureCalculationContext ctx =
                CropGrowthManager.calculateGrowthContext(block, 1.0f, event.getLevel(), event.getPos());
        if (ctx != null) {
            AgricultureDebugPrinter.print(player, ctx);
        }
    }
}
