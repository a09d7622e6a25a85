/*
 * Mixin on the bamboo sapling that skips most random ticks and refuses bone meal, deciding both at
 * the head of the vanilla method.
 */
package com.zallerio.underworld.mixin.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BambooSaplingBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 减慢竹笋的生长速度，并禁用竹笋的骨粉生长。
 */
@Mixin(BambooSaplingBlock.class)
public abstract class BambooSaplingBlockMixin {
    /**
     * 竹笋生长概率减少为原来的25%。
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$slowDownBambooSaplingGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // 75%的概率取消随机刻
        if (random.nextFloat() >= 0.25F) {
            // nextFloat lies in [0,1), so draws of 0.25 and up, three in four, cancel the vanilla
            // tick; a draw of 0.1 lets it run.
            ci.cancel();
        }
    }

    /**
     * Returns false before vanilla logic runs, so bone meal never treats the sapling as a target.
     */
    @Inject(method = "isValidBonemealTarget", at = @At("HEAD"), cancellable = true)
    private void underworld$disableBambooSaplingBonemeal(LevelReader level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(false);
    }
}
