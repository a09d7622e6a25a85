package com.zallerio.underworld.mixin.bucket;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Allows orphan fluid (flowing fluid without a feeding source) to fade
 * slowly instead of disappearing at once.
 *
 * <p>When {@code FlowingFluid.getNewLiquid()} returns {@code EMPTY} for a
 * non-source fluid, this mixin instead returns a FLOWING fluid state with
 * {@code amount - 1}, so the fluid shrinks one level per recalculation.
 * Once the amount is 1, the EMPTY result is kept and the fluid is
 * removed.</p>
 */
@Mixin(FlowingFluid.class)
public abstract class FlowingFluidMixin {

    /**
     * Passing falling as false means a faded state is always a non-falling flowing state.
     */
    @Shadow
    public abstract FluidState getFlowing(int amount, boolean falling);

    /**
     * Runs at RETURN, after vanilla has decided the new fluid state. Only an EMPTY result is
     * replaced; any non-empty result passes through unchanged.
     */
    @Inject(method = "getNewLiquid", at = @At("RETURN"), cancellable = true)
    private void allowOrphanFluidToFadeSlowly(ServerLevel level, BlockPos pos, BlockState state, CallbackInfoReturnable<FluidState> cir) {
        FluidState originalResult = cir.getReturnValue();

        // Only intercept the EMPTY result (which means "would vanish")
        if (originalResult.isEmpty()) {
            // The fade is computed from the fluid already at pos, not from the computed result,
            // because the EMPTY result carries no amount.
            FluidState currentFluidState = level.getFluidState(pos);

            // Ignore if already empty or a source block
            if (!currentFluidState.isEmpty() && !currentFluidState.isSource()) {
                int currentAmount = currentFluidState.getAmount();
                // At amount 1 the EMPTY result stands and the fluid is removed. Example: an orphan
                // at 7 becomes 6, then 5, down to 1, then vanishes.
                if (currentAmount > 1) {
                    // Fade out slowly by reducing amount by 1
                    cir.setReturnValue(getFlowing(currentAmount - 1, false));
                }
            }
        }
    }
}
