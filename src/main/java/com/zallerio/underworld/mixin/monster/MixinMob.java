/*
 * Two Mob hooks. When construction finishes, mobs whose type is listed in MonsterAIRegistry get a
 * follow range base value of at least 64. Before canReplaceCurrentItem decides, a skeleton offered
 * a main-hand item asks EquipmentCompareHelper whether the new item beats the current one.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.equipment.value.EquipmentCompareHelper;
import com.zallerio.underworld.monster.registry.MonsterAIRegistry;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MixinMob {

    /**
     * 注入Mob类的构造函数，在尾部注入
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void underworld$onInit(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;

        // 检查是否在注册表中
        if (MonsterAIRegistry.contains(mob.getType())) {
            // 修改跟随范围属性
            AttributeInstance followRange = mob.getAttribute(Attributes.FOLLOW_RANGE);
            // This only raises the value: a base of 16 becomes 64, while a base of 80 is kept. A
            // mob without the attribute is skipped.
            if (followRange != null && followRange.getBaseValue() < 64.0) {
                followRange.setBaseValue(64.0);
            }
        }
    }

    @Inject(method = "canReplaceCurrentItem", at = @At("HEAD"), cancellable = true)
    private void underworld$allowSkeletonPickUpSword(ItemStack newItemStack, ItemStack currentItemStack, EquipmentSlot slot, CallbackInfoReturnable<Boolean> cir) {
        Mob mob = (Mob) (Object) this;
        // Other slots and non-skeleton mobs fall through to the vanilla logic unchanged.
        if (mob instanceof AbstractSkeleton && slot == EquipmentSlot.MAINHAND) {
            boolean isBetter = EquipmentCompareHelper.isBetter(
                    currentItemStack, newItemStack, slot
            );

            // When the helper says no, the return value stays unset. The original method still
            // decides in that case and may still return true.
            if (isBetter) {
                cir.setReturnValue(true);
            }
        }
    }
}
