/*
 * Server-side final harvest check plus exhaustion. The HEAD hook refuses the break or records the
 * block state. The RETURN hook applies exhaustion only for a successful break, then clears the
 * record.
 */
package com.zallerio.underworld.mixin.block;

import com.zallerio.underworld.block.MiningExhaustionHelper;
import com.zallerio.underworld.block.MiningRequirementHelper;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截ServerPlayerGameMode.destroyBlock方法，
 * 在拦截玩家真正破坏方块（服务端层面）。
 * 如果检测到不匹配的情况就把破坏动作直接取消掉（返回false）。
 * 拦截成功破坏方块后计算施加疲劳
 */
@Mixin(ServerPlayerGameMode.class)
public class Server_DestroyBlockMixin {

    @Shadow protected ServerPlayer player;
    /**
     * This field holds the state captured at HEAD. By RETURN a successful break has already
     * replaced the block at that position.
     */
    @Unique private BlockState underworld$capturedState;

    @Inject(method = "destroyBlock", at = @At("HEAD"), cancellable = true)
    private void underworldFinalHarvestCheck(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        if (this.player == null) return;
        BlockState state = this.player.level().getBlockState(pos);

        if (!MiningRequirementHelper.canHarvest(this.player, state)) {
            // Returning false at HEAD cancels the method, so the RETURN hook does not run for
            // refused breaks.
            cir.setReturnValue(false);
            return;
        }
        this.underworld$capturedState = state;
    }

    // 方块破坏后计算向玩家施加疲劳效果
    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void underworldOnBlockDestroyed(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // The return value matters because vanilla can still fail the break after the HEAD check
        // passed.
        if (cir.getReturnValue() && this.underworld$capturedState != null && this.player != null) {
            MiningExhaustionHelper.applyExhaustion(this.player, this.underworld$capturedState);
        }
        // The field is cleared on every return, so a later call never sees an earlier block.
        this.underworld$capturedState = null;
    }
}
