/*
 * Lowers the chance of a zombie spawning as a baby by swapping the 0.05f constant in
 * getSpawnAsBabyOdds for 0.01f: one in a hundred instead of one in twenty.
 */
package com.zallerio.underworld.mixin.monster;

import net.minecraft.world.entity.monster.zombie.Zombie;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(Zombie.class)
public class MixinBabyZombieChance {
    @ModifyConstant(method = "getSpawnAsBabyOdds", constant = @Constant(floatValue = 0.05f))
    private static float underworld$modifyBabyZombieChance(float original) {
        return 0.01f;
    }
}
