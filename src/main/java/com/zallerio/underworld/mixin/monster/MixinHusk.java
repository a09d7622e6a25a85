/*
 * After every Zombie tick, the zombie is passed to the shared TorchDestroyAbility instance's tick,
 * but only when it is a Husk.
 */
package com.zallerio.underworld.mixin.monster;

import com.zallerio.underworld.monster.ability.block.TorchDestroyAbility;

import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Husk火把破坏能力Mixin
 * 通过注入Zombie类的tick方法来添加 {@link TorchDestroyAbility} 能力
 */
@Mixin(Zombie.class)
public abstract class MixinHusk {

    @Inject(method = "tick", at = @At("TAIL"))
    private void underworld$onHuskTick(CallbackInfo ci) {
        Zombie zombie = (Zombie) (Object) this;

        // The injection targets Zombie, so this instanceof filter is the only thing limiting the
        // ability to husks. Other zombies are left untouched.
        if (zombie instanceof Husk husk) {
            TorchDestroyAbility.INSTANCE.tick(husk);
        }
    }
}
