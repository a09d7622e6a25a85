/*
 * Concrete MobEffect that hands category and colour to the base constructor and adds no behaviour.
 */
package com.zallerio.underworld.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * MOD 药水效果基类。
 */
public class UnderworldMobEffect extends MobEffect {

    public UnderworldMobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }
}
