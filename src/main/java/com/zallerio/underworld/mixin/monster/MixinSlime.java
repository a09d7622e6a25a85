/*
 * On each Slime tick, the corrosion ability runs and the silver ability is registered for the
 * slime with MonsterAbilityManager. Magma cubes also extend Slime, so they get both.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.ability.block.CorrosionAbility;
import com.zallerio.underworld.monster.ability.undead.SilverWeaknessAbility;

import net.minecraft.world.entity.monster.Slime;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Slime腐蚀能力Mixin
 * 通过注入Slime类的tick方法来添加 {@link CorrosionAbility} 能力
 */
@Mixin(Slime.class)
public abstract class MixinSlime {

    @Inject(method = "tick", at = @At("TAIL"))
    private void underworld$onSlimeTick(CallbackInfo ci) {
        Slime slime = (Slime) (Object) this;

        // 执行腐蚀效果能力
        CorrosionAbility.INSTANCE.tick(slime);

        // 添加银攻击韧性机制
        if (!MonsterAbilityManager.getAbilities(slime).contains(SilverWeaknessAbility.INSTANCE)) {
            // The contains check keeps the ability from being added again on every tick.
            // Registration happens on the first tick rather than at construction.
            MonsterAbilityManager.addAbility(slime, SilverWeaknessAbility.INSTANCE);
        }
    }
}
