/*
 * Records items a mob picks up. After equipItemIfPossible returns a non-empty stack, the stack is
 * registered with MonsterEquipmentManager under the slot it fits, and that slot is marked as a
 * guaranteed drop. While EquipmentInitializationTracker reports the mob as initializing, the
 * handler returns early.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.equipment.EquipmentInitializationTracker;
import com.zallerio.underworld.monster.equipment.MonsterEquipmentManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public abstract class MixinMobEquipment {

    @Inject(method = "equipItemIfPossible", at = @At("RETURN"))
    private void underworld$recordPickupEquipment(ServerLevel level, ItemStack itemStack, CallbackInfoReturnable<ItemStack> cir) {
        ItemStack equipped = cir.getReturnValue();
        if (equipped != null && !equipped.isEmpty()) {
            Mob mob = (Mob) (Object) this;
            // 如果正在进行初始装备，则不要调用
            // registerPickupEquipment（避免覆盖 initial 记录）
            if (EquipmentInitializationTracker.isInitializing(mob)) {
                return;
            }

            // The slot is recomputed from the returned stack because the method's result does not
            // carry it.
            EquipmentSlot slot = mob.getEquipmentSlotForItem(equipped);
            MonsterEquipmentManager.registerPickupEquipment(mob, slot.getName(), equipped);
            // This slot now drops on death, unless MixinMobEquipmentDrop later zeroes its chance
            // because the drop controller suppresses it.
            mob.setGuaranteedDrop(slot);
        }
    }
}
