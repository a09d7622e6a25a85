/*
 * Stops the client from starting or continuing to dig a block that MiningRequirementHelper says
 * the player cannot harvest. Both hooks look up the block at the target position and return false
 * in place of the vanilla result.
 */
package com.zallerio.underworld.mixin.block;

import com.zallerio.underworld.block.MiningRequirementHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MultiPlayerGameMode.class)
public class DestroyModeMixin {

    @Shadow @Final private Minecraft minecraft;

    @Inject(method = "startDestroyBlock", at = @At("HEAD"), cancellable = true)
    private void underworldStartCheck(BlockPos pos, Direction face, CallbackInfoReturnable<Boolean> cir) {
        // With no loaded level or player there is nothing to check, so vanilla handling runs.
        if (this.minecraft.level == null || this.minecraft.player == null) return;
        BlockState state = this.minecraft.level.getBlockState(pos);

        // Returning false makes the client treat the dig as not started, so no break progress
        // builds.
        if (!MiningRequirementHelper.canHarvest(this.minecraft.player, state)) cir.setReturnValue(false);
    }

    @Inject(method = "continueDestroyBlock", at = @At("HEAD"), cancellable = true)
    private void underworldContinueCheck(BlockPos pos, Direction face, CallbackInfoReturnable<Boolean> cir) {
        if (this.minecraft.level == null || this.minecraft.player == null) return;
        BlockState state = this.minecraft.level.getBlockState(pos);

        // The check repeats on every continue tick. A change in the player or the block after
        // digging began therefore still stops it.
        if (!MiningRequirementHelper.canHarvest(this.minecraft.player, state)) cir.setReturnValue(false);
    }
}
