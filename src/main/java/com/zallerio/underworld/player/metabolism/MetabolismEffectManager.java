/*
 * Turns the nutrition and insulin statuses stored on a player's attachment into persistent mob
 * effects. Each status category owns two effects, and update keeps at most one of each pair
 * active. NORMAL clears both. Each worse status removes the other effect of its pair and then adds
 * its own. It reads the statuses as already stored and does not recompute them, so it relies on
 * MetabolismStatusSystem having written them first.
 */
package com.zallerio.underworld.player.metabolism;

import com.zallerio.underworld.effect.ModEffects;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.neoforged.neoforge.registries.DeferredHolder;

/**
 * 代谢状态效果管理器 — 根据营养不良/胰岛素状态给玩家上/移除效果。
 */
public final class MetabolismEffectManager {

    private static final boolean DEBUG = false;

    private MetabolismEffectManager() {}

    /**
     * 根据当前营养和胰岛素状态更新玩家效果
     */
    public static void update(ServerPlayer player, UnderworldPlayerAttachment data) {
        // Both categories are handled independently, so a player can carry one nutrition effect
        // and one insulin effect at the same time.
        updateNutritionEffect(player, data);
        updateInsulinEffect(player, data);
    }

    private static void updateNutritionEffect(ServerPlayer player, UnderworldPlayerAttachment data) {
        NutritionStatus status = data.getNutritionStatus();
        // For example, a change from MALNUTRITION to SEVERE_MALNUTRITION removes the malnutrition
        // effect before adding the severe one, so the two never stack.
        switch (status) {
            case NORMAL:
                remove(player, ModEffects.MALNUTRITION);
                remove(player, ModEffects.SEVERE_MALNUTRITION);
                break;
            case MALNUTRITION:
                remove(player, ModEffects.SEVERE_MALNUTRITION);
                add(player, ModEffects.MALNUTRITION);
                break;
            case SEVERE_MALNUTRITION:
                remove(player, ModEffects.MALNUTRITION);
                add(player, ModEffects.SEVERE_MALNUTRITION);
                break;
        }
    }

    private static void updateInsulinEffect(ServerPlayer player, UnderworldPlayerAttachment data) {
        InsulinStatus status = data.getInsulinStatus();
        switch (status) {
            case NORMAL:
                remove(player, ModEffects.INSULIN_RESISTANCE);
                remove(player, ModEffects.DIABETES);
                break;
            case INSULIN_RESISTANCE:
                remove(player, ModEffects.DIABETES);
                add(player, ModEffects.INSULIN_RESISTANCE);
                break;
            case DIABETES:
                remove(player, ModEffects.INSULIN_RESISTANCE);
                add(player, ModEffects.DIABETES);
                break;
        }
    }

    /**
     * Adds the effect only when it is absent, so a running instance is not replaced on every call.
     */
    private static void add(ServerPlayer player, DeferredHolder<MobEffect, MobEffect> effect) {
        if (!player.hasEffect(effect)) {
            // A duration of -1 makes the effect infinite. The arguments give amplifier 0, a
            // non-ambient effect, visible particles and a shown icon.
            player.addEffect(new MobEffectInstance(effect, -1, 0, false, true, true));
        }
    }

    /**
     * Removal is guarded by hasEffect, so calling it for an effect the player lacks does nothing.
     */
    private static void remove(ServerPlayer player, DeferredHolder<MobEffect, MobEffect> effect) {
        if (player.hasEffect(effect)) {
            player.removeEffect(effect);
        }
    }
}
