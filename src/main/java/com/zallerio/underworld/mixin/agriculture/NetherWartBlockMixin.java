/*
 * Limits nether wart growth to the Nether and slows it there to about a quarter, recording tick
 * times for NetherWartCatchUpHandler along the way.
 */
package com.zallerio.underworld.mixin.agriculture;

import com.zallerio.underworld.agriculture.NetherWartCatchUpHandler;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(NetherWartBlock.class)
public abstract class NetherWartBlockMixin {
    // 将生长速度调整为原来的 25% （0.25 概率触发）。同时限制仅在下界生长。
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$restrictNetherWartGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        if (level.dimension() != Level.NETHER) {
            // Outside the Nether every tick is cancelled before the time update and the roll.
            ci.cancel(); // 只允许在下界生长
            return;
        }

        // 更新最后一次被 tick 的时间（用于追赶机制）
        NetherWartCatchUpHandler.updateChunkTime(level, pos);

        // 75% 概率取消生长，从而降低整体速度至约 25%
        if (random.nextFloat() >= 0.25F) {
            // The time is recorded before the roll, so it updates even on the 75% of ticks whose
            // draw of 0.25 or more cancels growth.
            ci.cancel();
        }
    }
}
