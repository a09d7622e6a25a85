/*
 * Lengthens the regeneration interval based on the nutrition status in the player's attachment:
 * 1.5× for malnutrition, 3× for severe malnutrition, and unchanged otherwise.
 */
package com.zallerio.underworld.player.health;

import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.player.metabolism.NutritionStatus;

import net.minecraft.server.level.ServerPlayer;

public final class NutritionRecoveryModifier {

    private NutritionRecoveryModifier() {
    }

    public static void apply(HealthRecoveryContext context) {
        if (!(context.getPlayer() instanceof ServerPlayer player)) {
            return;
        }

        UnderworldPlayerAttachment data =
                player.getData(ModAttachments.PLAYER_DATA);

        NutritionStatus status = data.getNutritionStatus();

        switch (status) {
            case MALNUTRITION -> context.multiplyRecoverySpeed(1.5F);
            // Combined with sleep this gives 0.5 × 3 = 1.5, or 1800 ticks instead of 1200.
            case SEVERE_MALNUTRITION -> context.multiplyRecoverySpeed(3.0F);
            default -> {
            }
        }
    }
}
