package com.zallerio.underworld.mixin.animal;

import com.zallerio.underworld.animal.api.AnimalDataAPI;
import com.zallerio.underworld.animal.data.AnimalData;

import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.PathfinderMob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Slows growth and breeding cooldown for every AgeableMob, and freezes age on any tick while the
 * mob's AnimalData has the disease flag.
 */
@Mixin(AgeableMob.class)
public abstract class AgeableMobGrowthMixin extends PathfinderMob {
    @Unique
    private int underworld$preAge;

    protected AgeableMobGrowthMixin() {
        super(null, null); // 僅供編譯，Mixin 不會實際呼叫
    }

    /**
     * 1. 讓所有 AgeableMob 的幼體起始年齡設為 -72000 ticks（約 60 分鐘才成年）。
     */
    @Inject(method = "getBabyStartAge", at = @At("HEAD"), cancellable = true)
    private void underworld$customBabyStartAge(CallbackInfoReturnable<Integer> cir) {
        // A negative age marks a baby, which becomes an adult once the age climbs to 0.
        cir.setReturnValue(-72000); 
    }

    /**
     * 2. setAge 冷卻時間修改：
     * 當呼叫者將 Age 設為 6000（繁殖冷卻，約 5 分鐘）時，改為 72000（60 分鐘）
     */
    @ModifyVariable(method = "setAge", at = @At("HEAD"), argsOnly = true)
    private int underworld$modifyBreedingCooldown(int newAge) {
        // Only an exact 6000 set on an adult at age 0, as breeding does, is rewritten. The
        // cooldown counting down through 6000, and every other value, pass through unchanged,
        // including negative baby ages.
        if (newAge == 6000 && ((AgeableMob)(Object)this).getAge() == 0) {
            // 將生殖冷卻硬性調整為 60 分鐘 (72000 ticks)
            return 72000;
        }
        return newAge;
    }

    /**
     * 3. 攔截所有透過 ageUp 發起的加速 (如餵食加速成年)
     * ageUp(int seconds, boolean forced)
     */
    @Inject(method = "ageUp(IZ)V", at = @At("HEAD"), cancellable = true)
    private void underworld$blockAgeUp(int seconds, boolean forced, CallbackInfo ci) {
        // Growth then comes only from the per-tick age change in aiStep.
        ci.cancel();
    }

    @Inject(method = "aiStep", at = @At("HEAD"))
    private void underworld$onAiStepHead(CallbackInfo ci) {
        AgeableMob mob = (AgeableMob)(Object)this;
        // Saved each tick so the TAIL hook can restore it.
        underworld$preAge = mob.getAge();
    }

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void underworld$onAiStepTail(CallbackInfo ci) {
        AgeableMob mob = (AgeableMob)(Object)this;
        // Only the server restores the age. While diseased, whatever aiStep changed this tick is
        // undone, including an adult's cooldown counting down.
        if (!mob.level().isClientSide()) {
            AnimalData data = AnimalDataAPI.get(mob);
            if (data != null && data.isDisease()) {
                // 生病時將年齡重置為 aiStep 前的值，暫停成長
                mob.setAge(underworld$preAge);
            }
        }
    }
}
