/*
 * Cleans a mutable bundle's list just before it becomes immutable BundleContents. Empty stacks are
 * dropped, and oversized stacks are replaced by copies cut to their max size. The weight is
 * recomputed only if something changed.
 */
package com.zallerio.underworld.mixin.item;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;

import org.apache.commons.lang3.math.Fraction;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 在收纳袋构建最终数据前清除空物品，并将内部物品的数量钳制到最大堆叠数。
 */
@Mixin(BundleContents.Mutable.class)
public abstract class BundleContentsMutableMixin {
    @Shadow
    @Final
    private List<ItemStack> items;

    @Shadow
    private Fraction weight;

    @Inject(method = "toImmutable", at = @At("HEAD"))
    private void underworld$sanitizeBundleItemsBeforeSave(CallbackInfoReturnable<BundleContents> cir) {
        if (this.items.isEmpty()) {
            return;
        }

        boolean changed = this.items.removeIf(ItemStack::isEmpty);

        for (int i = 0; i < this.items.size(); i++) {
            ItemStack item = this.items.get(i);
            int maxStackSize = item.getMaxStackSize();
            if (item.getCount() > maxStackSize) {
                // Replaces rather than edits the stack; e.g. 20 of an item with max 16 becomes a
                // new stack of 16.
                this.items.set(i, item.copyWithCount(maxStackSize));
                changed = true;
            }
        }
        if (changed) {
            // Weight is taken from contents built over the cleaned list, so it matches what the
            // final contents report.
            this.weight = new BundleContents(List.copyOf(this.items)).weight();
        }
    }
}
