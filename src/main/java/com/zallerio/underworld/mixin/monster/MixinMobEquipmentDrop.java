/*
 * Runs at the start of dropCustomDeathLoot, so the zeroed chances are already in place when the
 * vanilla body decides equipment drops.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.equipment.MonsterEquipmentDropController;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin：在生物死亡掉落装备前拦截，根据 MonsterEquipmentDropController 的决策
 * 将不应掉落的装备的 dropChance 强制设为 0。
 */
@Mixin(Mob.class)
public abstract class MixinMobEquipmentDrop {

    @Inject(method = "dropCustomDeathLoot", at = @At("HEAD"))
    private void underworld$modifyEquipmentDropChance(ServerLevel level, DamageSource source, boolean killedByPlayer, CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        // Every slot is checked, including empty ones. Slots that are not flagged keep their
        // current chance, which may be the guaranteed drop set when the item was picked up.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (MonsterEquipmentDropController.shouldSuppressDrop(mob, slot)) {
                // 强制不掉落（dropChance = 0）
                mob.setDropChance(slot, 0f);
            }
        }
    }
}
