/*
 * Mixin on the cactus that lets only about one random tick in four reach vanilla, slowing its
 * growth.
 */
package com.zallerio.underworld.mixin.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 减慢仙人掌的生长速度。
 */
@Mixin(CactusBlock.class)
public abstract class CactusBlockMixin {

    /**
     * 大幅减慢仙人掌的生长概率：75% 概率不生长。
     */
    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$slowDownCactusGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // 75%的概率取消随机刻
        if (random.nextFloat() >= 0.25F) {
            // With nextFloat in [0,1), any draw of 0.25 or more cancels at HEAD; for example 0.7
            // skips the tick and 0.2 lets it run.
            ci.cancel();
        }
    }

}
