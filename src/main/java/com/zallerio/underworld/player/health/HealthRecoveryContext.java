/*
 * Accumulates one multiplier for the health regeneration interval. The constructor builds it by
 * applying the sleep, nutrition and enchantment modifiers in turn. Factors below 1 shorten the
 * interval and factors above 1 lengthen it.
 */
package com.zallerio.underworld.player.health;

import com.zallerio.underworld.player.sleep.SleepManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class HealthRecoveryContext {

    private final Player player;

    // 基础倍率：1.0 表示不提升。
    private float recoveryMultiplier = 1.0F;

    public HealthRecoveryContext(Player player) {
        this.player = player;

        applySleepModifier();
        applyNutritionModifier();
        EnchantmentRecoveryModifier.apply(this);
    }

    private void applyNutritionModifier() {
        NutritionRecoveryModifier.apply(this);
    }

    public Player getPlayer() {
        return player;
    }

    public float getRecoveryMultiplier() {
        return recoveryMultiplier;
    }

    // 倍率叠乘入口。
    // 不同效果（睡眠 / 营养 / 附魔）都从这里接入。
    public void multiplyRecoverySpeed(float multiplier) {
        recoveryMultiplier *= multiplier;
    }

    private void applySleepModifier() {
        if (!(player instanceof ServerPlayer serverPlayer)) {
            return;
        }

        if (SleepManager.isSleeping(serverPlayer)) {
            // Sleeping halves the interval, doubling the regeneration rate.
            multiplyRecoverySpeed(0.5F);
        }
    }

    public int apply(int baseInterval) {
        // The result is truncated and never drops below 1 tick; for example, 1200 × 0.5 × 0.5 =
        // 300.
        return Math.max(1, (int) (baseInterval * recoveryMultiplier));
    }
}
