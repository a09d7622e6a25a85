/*
 * Reads and writes the vanilla experience fields of a ServerPlayer using the Underworld curve.
 * Each write goes through setTotalExperience, which clamps the total, recomputes experienceLevel
 * and experienceProgress from it, and then syncs the player's data, keeping the three fields
 * consistent. Level-based operations first turn the target level into a total.
 */
package com.zallerio.underworld.player.experience;

import com.zallerio.underworld.player.sync.PlayerSyncManager;

import net.minecraft.server.level.ServerPlayer;

// 底狱经验 Helper，对外提供等级、总经验、死亡惩罚、升级统一 API。
// 修改总经验后会重新计算等级与进度，并同步玩家数据。
public final class UnderworldExperienceHelper {
    private static final boolean DEBUG = UnderworldExperienceDebug.DEBUG;

    public static final int MAX_LEVEL = UnderworldExperienceCalculator.MAX_LEVEL;
    public static final int MAX_TOTAL_XP = UnderworldExperienceCalculator.MAX_XP;

    private UnderworldExperienceHelper() {}

    public static int getLevel(ServerPlayer player) {
        return player.experienceLevel;
    }

    public static int getTotalExperience(ServerPlayer player) {
        return player.totalExperience;
    }

    public static void setTotalExperience(ServerPlayer player, int xp) {
        // 下限为最低等级对应的总经验。
        xp = Math.max(-1850, xp);
        xp = Math.min(MAX_TOTAL_XP, xp);

        player.totalExperience = xp;
        // Runs before the sync so that the synced data already carries the new level and progress.
        updateLevel(player);
        PlayerSyncManager.syncPlayerData(player);
    }

    public static void addExperience(ServerPlayer player, int amount) {
        // The sum is plain int arithmetic, so an amount that pushes it past Integer.MAX_VALUE
        // wraps around before the clamp is applied.
        setTotalExperience(player, player.totalExperience + amount);
    }

    public static void addLevels(ServerPlayer player, int levels) {
        int currentLevel = player.experienceLevel;
        int targetLevel = currentLevel + levels;
        // For example, level 498 plus 5 becomes 500, which sets the total to MAX_XP.
        targetLevel = Math.max(UnderworldExperienceCalculator.MIN_LEVEL, Math.min(UnderworldExperienceCalculator.MAX_LEVEL, targetLevel));

        int targetXP = UnderworldExperienceCalculator.getTotalExperience(targetLevel);
        setTotalExperience(player, targetXP);
    }

    public static boolean consumeExperience(ServerPlayer player, int amount) {
        // On refusal nothing changes; for example, with a total of 60 and an amount of 100 the
        // call returns false.
        if (player.totalExperience < amount) {
            return false;
        }
        addExperience(player, -amount);
        return true;
    }

    private static void updateLevel(ServerPlayer player) {
        int level = UnderworldExperienceCalculator.getLevelFromExperience(player.totalExperience);
        player.experienceLevel = level;
        // 根据总经验同步更新经验条进度。
        player.experienceProgress = UnderworldExperienceCalculator.getExperienceProgressFloat(player.totalExperience);
    }

    public static void applyDeathPenalty(ServerPlayer player) {
        int level = player.experienceLevel;
        // Any positive level drops straight to a total of 0, which is level 0. Level 0 or below
        // falls one level, for example -3 goes to the total of -4 (-48), and it never falls below
        // -20.
        if (level > 0) {
            setTotalExperience(player, 0);
        } else {
            setTotalExperience(player, UnderworldExperienceCalculator.getTotalExperience(Math.max(UnderworldExperienceCalculator.MIN_LEVEL, level - 1)));
        }
    }
}
