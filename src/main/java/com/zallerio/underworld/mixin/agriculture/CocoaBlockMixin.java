/*
 * Mixin on cocoa pods that lets about one random tick in four reach vanilla growth and refuses
 * bone meal outright.
 */
package com.zallerio.underworld.mixin.agriculture;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 减慢可可豆的生长速度，并禁用骨粉。
 */
@Mixin(CocoaBlock.class)
public abstract class CocoaBlockMixin {

    @Inject(method = "randomTick", at = @At("HEAD"), cancellable = true)
    private void underworld$slowDownCocoaGrowth(BlockState state, ServerLevel level, BlockPos pos, RandomSource random, CallbackInfo ci) {
        // 75%的概率取消随机刻
        if (random.nextFloat() >= 0.25F) {
            // Draws of 0.25 or more, 75% of nextFloat's [0,1) range, cancel the vanilla tick
            // before it can age the pod.
            ci.cancel();
        }
    }

    @Inject(method = "isValidBonemealTarget", at = @At("HEAD"), cancellable = true)
    private void underworld$disableCocoaBonemeal(LevelReader level, BlockPos pos, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        // Answered false at HEAD whatever the pod's age, so bone meal never counts cocoa as a
        // target.
        cir.setReturnValue(false);
    }
}
