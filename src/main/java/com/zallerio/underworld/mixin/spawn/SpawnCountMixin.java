/*
 * Overrides three MobCategory getters. The per-chunk instance limit comes from MobCapManager for
 * the level held in MobCapContext, and the despawn and no-despawn distances become fixed numbers
 * per category. Each hook sets its return value at HEAD, so the original method body is skipped
 * whenever a value is set.
 */
package com.zallerio.underworld.mixin.spawn;

import com.zallerio.underworld.monster.spawn.cap.MobCapContext;
import com.zallerio.underworld.monster.spawn.cap.MobCapManager;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobCategory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(MobCategory.class)
public abstract class SpawnCountMixin {

    @Inject(method = "getMaxInstancesPerChunk", at = @At("HEAD"), cancellable = true)
    private void underworld$dynamicMaxInstances(CallbackInfoReturnable<Integer> cir) {
        MobCategory self = (MobCategory) (Object) this;
        // The limit is looked up on every call against whatever level MobCapContext holds at that
        // moment; nothing is cached here.
        ServerLevel level = MobCapContext.getCurrentLevel();
        cir.setReturnValue(MobCapManager.getCapacity(level, self));
    }

    @Inject(method = "getDespawnDistance", at = @At("HEAD"), cancellable = true)
    private void underworld$modifyDespawnDistance(CallbackInfoReturnable<Integer> cir) {
        MobCategory self = (MobCategory) (Object) this;
        // A category missing from this switch sets no value and falls through to the original
        // distance.
        switch (self) {
            case MONSTER                    -> cir.setReturnValue(128);
            case CREATURE                   -> cir.setReturnValue(128);
            case AMBIENT                    -> cir.setReturnValue(96);
            case AXOLOTLS                   -> cir.setReturnValue(128);
            case UNDERGROUND_WATER_CREATURE -> cir.setReturnValue(128);
            case WATER_CREATURE             -> cir.setReturnValue(128);
            case WATER_AMBIENT              -> cir.setReturnValue(64);
            case MISC                       -> cir.setReturnValue(96);
        }
    }

    @Inject(method = "getNoDespawnDistance", at = @At("HEAD"), cancellable = true)
    private void underworld$modifyNoDespawnDistance(CallbackInfoReturnable<Integer> cir) {
        MobCategory self = (MobCategory) (Object) this;
        // Each listed category gets 32; any other category falls through to the original value.
        switch (self) {
            case MONSTER, CREATURE, AMBIENT, AXOLOTLS,
                 UNDERGROUND_WATER_CREATURE, WATER_CREATURE,
                 WATER_AMBIENT, MISC -> cir.setReturnValue(32);
        }
    }
}
