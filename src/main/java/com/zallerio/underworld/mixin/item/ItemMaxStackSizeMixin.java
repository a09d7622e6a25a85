/*
 * Caps every Item's default max stack size at 16 after the original returns. For example, 64
 * becomes 16, while 16 or less, such as 1, passes unchanged.
 */
package com.zallerio.underworld.mixin.item;

import net.minecraft.world.item.Item;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 全局兜底：将所有物品默认堆叠上限统一封顶到 16。
 */
@Mixin(Item.class)
public abstract class ItemMaxStackSizeMixin {

    @Unique
    private static final int UNDERWORLD$GLOBAL_MAX_STACK_SIZE = 16;

    @Inject(method = "getDefaultMaxStackSize", at = @At("RETURN"), cancellable = true)
    private void underworld$capDefaultMaxStackSize(CallbackInfoReturnable<Integer> cir) {
        // getReturnValueI reads the int result without unboxing.
        if (cir.getReturnValueI() > UNDERWORLD$GLOBAL_MAX_STACK_SIZE) {
            cir.setReturnValue(UNDERWORLD$GLOBAL_MAX_STACK_SIZE);
        }
    }
}
