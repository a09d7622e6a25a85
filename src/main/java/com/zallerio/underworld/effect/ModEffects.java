/*
 * Declares four harmful status effects in a deferred register under the "underworld" namespace.
 * Each holder lazily builds an UnderworldMobEffect with its own colour value. The holders resolve
 * only once the register has been attached to a mod event bus and registration has run.
 */
package com.zallerio.underworld.effect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * MOD 药水效果注册表。
 * <p>
 * 所有效果均为 HARMFUL（有害）。
 */
public final class ModEffects {

    /**
     * The private constructor blocks instantiation, since the class only carries static registry
     * fields.
     */
    private ModEffects() {}

    /**
     * This single register owns every effect below, and each register call adds one entry keyed by
     * the given path.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "underworld");

    /** 营养不良 */
    public static final DeferredHolder<MobEffect, MobEffect> MALNUTRITION =
            EFFECTS.register("malnutrition", () -> new UnderworldMobEffect(MobEffectCategory.HARMFUL, 0x8B4513));

    /** 严重营养不良 */
    public static final DeferredHolder<MobEffect, MobEffect> SEVERE_MALNUTRITION =
            EFFECTS.register("severe_malnutrition", () -> new UnderworldMobEffect(MobEffectCategory.HARMFUL, 0x5C4033));

    /** 胰岛素抵抗 */
    public static final DeferredHolder<MobEffect, MobEffect> INSULIN_RESISTANCE =
            EFFECTS.register("insulin_resistance", () -> new UnderworldMobEffect(MobEffectCategory.HARMFUL, 0xAA66AA));

    /** 糖尿病 */
    public static final DeferredHolder<MobEffect, MobEffect> DIABETES =
            EFFECTS.register("diabetes", () -> new UnderworldMobEffect(MobEffectCategory.HARMFUL, 0x552255));
}
