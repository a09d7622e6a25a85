/*
 * Caps ItemStack.getMaxStackSize at 16 after it returns. This also limits sizes set through
 * MAX_STACK_SIZE components, so a StackSizeRegistry value of 32 reads as 16.
 */
package com.zallerio.underworld.mixin.item;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 运行时兜底：将 ItemStack 的最大堆叠数封顶到 16。
 */
@Mixin(ItemStack.class)
public abstract class ItemStackMaxStackSizeMixin {

    @Unique
    private static final int UNDERWORLD$GLOBAL_MAX_STACK_SIZE = 16;

    @Inject(method = "getMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void underworld$capItemStackMaxStackSize(CallbackInfoReturnable<Integer> cir) {
        // Values of 16 or less are returned untouched.
        if (cir.getReturnValueI() > UNDERWORLD$GLOBAL_MAX_STACK_SIZE) {
            cir.setReturnValue(UNDERWORLD$GLOBAL_MAX_STACK_SIZE);
        }
    }
}
