/*
 * Lowers an oversized stack to its max stack size before ItemStackTemplate's validate runs, so
 * validation sees a legal count; e.g. 64 with a max of 16 becomes 16.
 */
package com.zallerio.underworld.mixin.item;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 在物品模板校验(validate)前，将超过最大堆叠数的数量钳制到上限。
 */
@Mixin(ItemStackTemplate.class)
public abstract class ItemStackTemplateMixin {
    @Inject(method = "validate", at = @At("HEAD"))
    private void underworld$clampOverstackedItem(ItemStack result, CallbackInfoReturnable<ItemStack> cir) {
        // Empty stacks are skipped, and the stack is changed in place rather than copied.
        if (!result.isEmpty()) {
            int maxStackSize = result.getMaxStackSize();
            if (result.getCount() > maxStackSize) {
                result.setCount(maxStackSize);
            }
        }
    }
}
