/*
 * Replaces every burn-time lookup with UnderworldFuelRegistry, so the vanilla body never runs.
 * Empty stacks and items absent from the registry get 0, and registered items get their FuelData
 * burn time.
 */
package com.zallerio.underworld.mixin.fuel;

import com.zallerio.underworld.fuel.FuelData;
import com.zallerio.underworld.fuel.UnderworldFuelRegistry;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.FuelValues;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 将 FuelValues 的燃烧时间查询完全替换为我们的 UnderworldFuelRegistry。
 * 
 * 设计原则：
 * - UnderworldFuelRegistry 是燃料数据的 SSOT（单一真实来源）
 * - FuelValues 仅作为查询门面
 * - 无需在 recipeFuels 中分别注册
 */
@Mixin(FuelValues.class)
public class FuelValuesMixin {

    @Inject(method = "burnDuration", at = @At("HEAD"), cancellable = true)
    private void underworld$replaceFuelValue(ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        if (stack.isEmpty()) {
            cir.setReturnValue(0);
            return;
        }

        // An item with no registry entry returns 0 even if vanilla lists it as fuel.
        FuelData data = UnderworldFuelRegistry.getFuel(stack.getItem());
        if (data == null) {
            cir.setReturnValue(0);
            return;
        }

        cir.setReturnValue(data.getBurnTime());
    }
}
