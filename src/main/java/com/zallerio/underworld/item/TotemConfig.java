/*
 * Fixed totem-revive values: the health restored, whether current effects are cleared, and four
 * effects, each described by a duration in ticks and an amplifier.
 */
package com.zallerio.underworld.item;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

public class TotemConfig {
    // 复活血量
    public static final float REVIVE_HEALTH = 1.0F;
    
    // 是否清除现有药水效果
    public static final boolean CLEAR_EXISTING_EFFECTS = true;
    
    // 自定义药水效果配置
    public static final List<TotemEffectConfig> CUSTOM_TOTEM_EFFECTS = List.of(
            new TotemEffectConfig(MobEffects.REGENERATION, 600, 1),      // 再生30秒
            new TotemEffectConfig(MobEffects.FIRE_RESISTANCE, 600, 0),    // 防火30秒
            new TotemEffectConfig(MobEffects.ABSORPTION, 600, 1),        // 伤害吸收30秒
            new TotemEffectConfig(MobEffects.RESISTANCE, 600, 0)         // 抗性提升30秒
    );
    
    /**
     * Amplifier starts at 0 for level I, so 1 means level II; 600 ticks is 30 seconds at 20 ticks
     * per second.
     */
    public record TotemEffectConfig(
            Holder<MobEffect> effect,
            int durationTicks,
            int amplifier
    ) {}
    
    /**
     * Private so the holder cannot be instantiated.
     */
    private TotemConfig() {}
}
