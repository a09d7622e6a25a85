/*
 * Server-side block on break actions for blocks the player cannot harvest. The check runs before
 * vanilla processes the action packet, matching the client-side check.
 */
package com.zallerio.underworld.mixin.block;

import com.zallerio.underworld.block.MiningRequirementHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundPlayerActionPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 拦截玩家挖掘动作（服务端）
 *
 */
@Mixin(ServerPlayerGameMode.class)
public class Server_CanDestroyMixin {
    @Shadow protected ServerPlayer player;

    /**
     * Cancels handling of start and stop break actions when the player cannot harvest; abort
     * actions always proceed. The server then never advances break progress.
     */
    @Inject(method = "handleBlockBreakAction", at = @At("HEAD"), cancellable = true)
    private void underworldPacketCheck(BlockPos pos, ServerboundPlayerActionPacket.Action action, Direction direction, int maxY, int sequence, CallbackInfo ci) {
        // Vanilla handling runs unchanged when no player is attached.
        if (this.player == null) return;
        BlockState state = this.player.level().getBlockState(pos);

        if (action != ServerboundPlayerActionPacket.Action.ABORT_DESTROY_BLOCK
                && !MiningRequirementHelper.canHarvest(this.player, state)) ci.cancel();
    }
}
