/*
 * Turns a crafting tier's base time plus any recipe extra time into ticks, scaled by the player's
 * clamped level. Negative levels stretch the time linearly. Positive levels shrink only the part
 * above a 20-tick floor, exponentially. getSpeedMultiplier reports the matching speed factor for
 * display or comparison.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.player.experience.UnderworldExperienceCalculator;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;

public class CraftingCalculator {
    public static final int MIN_CRAFT_TIME = 20;
    public static final double DECAY_LAMBDA = 0.007;
    public static final double PENALTY_PER_LEVEL = 0.02;

    public static int calculate(Player player, CraftingTier tier) {
        return calculate(player, tier, 0);
    }

    public static int calculate(Player player, CraftingTier tier, int extraTime) {
        // A null tier falls back to 200 ticks, and negative extra time is treated as zero.
        int baseTime = (tier == null ? 200 : tier.getCraftTime()) + Math.max(0, extraTime);
        if (player == null) {
            return baseTime;
        }

        int level = getSafePlayerLevel(player);
        if (level < 0) {
            // Example: level -10 gives a multiplier of 1.2, so 200 ticks become 240.
            double penaltyMultiplier = 1.0 + (-level * PENALTY_PER_LEVEL);
            return (int) Math.round(baseTime * penaltyMultiplier);
        }
        if (level > 0) {
            if (baseTime <= MIN_CRAFT_TIME) {
                return baseTime;
            }
            int redundantTime = baseTime - MIN_CRAFT_TIME;
            double decayFactor = Math.exp(-DECAY_LAMBDA * level);
            // Example: base 200 at level 100 leaves 180 above the floor; 180 × e^-0.7 ≈ 89.4,
            // floored to 89, so the craft takes 109 ticks. The result never drops below 20.
            return MIN_CRAFT_TIME + (int) Math.floor(redundantTime * decayFactor);
        }
        return baseTime;
    }

    public static double getSpeedMultiplier(Player player) {
        if (player == null) {
            return 1.0;
        }
        int level = getSafePlayerLevel(player);
        if (level < 0) {
            return 1.0 / (1.0 + (-level * PENALTY_PER_LEVEL));
        }
        if (level > 0) {
            // Reciprocal of the decay factor used in calculate, for example about 2.01 at level
            // 100.
            return Math.exp(DECAY_LAMBDA * level);
        }
        return 1.0;
    }

    private static int getSafePlayerLevel(Player player) {
        int level;
        // Server players use the mod's own level. Other players fall back to the vanilla
        // experience level, and both are clamped to the calculator's range.
        if (player instanceof ServerPlayer serverPlayer) {
            level = UnderworldExperienceHelper.getLevel(serverPlayer);
        } else {
            level = player.experienceLevel;
        }
        return Mth.clamp(level, UnderworldExperienceCalculator.MIN_LEVEL, UnderworldExperienceCalculator.MAX_LEVEL);
    }
}
