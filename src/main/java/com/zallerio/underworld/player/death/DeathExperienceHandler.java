/*
 * Applies the death penalty to a player's experience, picking one of three cases from the total
 * and level held before death; any other combination, such as zero total with a positive level,
 * leaves experience untouched.
 */
package com.zallerio.underworld.player.death;

import com.zallerio.underworld.player.experience.UnderworldExperienceCalculator;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;

public final class DeathExperienceHandler {

	private static final boolean DEBUG = false;

	private DeathExperienceHandler() {}

	public static void handleDeath(ServerPlayer player) {

		int beforeXP =
			player.totalExperience;

		int beforeLevel =
			player.experienceLevel;

		// =========================
		// 正常经验死亡惩罚
		// =========================

		if (beforeXP > 0) {

			/*
			 * 掉落 70%
			 */
			int dropXP =
				(int) (beforeXP * 0.7F);

			// The drop is 70% truncated: 100 XP drops 70, 3 drops 2, 1 drops 0 so no orb spawns;
			// the whole total is set to zero either way.
			if (dropXP > 0) {

				ServerLevel level =
					player.level();

				ExperienceOrb.award(
					level,
					player.position(),
					dropXP
				);
			}

			/*
			 * 清空阳间经验
			 */
			UnderworldExperienceHelper.setTotalExperience(
				player,
				0
			);
		}

		// =========================
		// 刚进入冥界时死
		// =========================

		else if (beforeXP == 0
				&& beforeLevel == 0) {

			/*
			 * 重新补一层冥界经验
			 */
			UnderworldExperienceHelper.setTotalExperience(
				player,
				UnderworldExperienceCalculator.getTotalExperience(-1)
			);
		}

		// =========================
		// 地牢继续下潜
		// =========================

		else if (beforeLevel < 0) {

			// Each death at a negative level goes one level deeper, clamped at -20: -5 becomes -6,
			// while -20 stays -20.
			int targetLevel =
				beforeLevel - 1;

			targetLevel =
				Math.max(-20, targetLevel);

			/*
			 * 设置目标经验等级
			 */
			UnderworldExperienceHelper.setTotalExperience(
				player,
				UnderworldExperienceCalculator.getTotalExperience(targetLevel)
			);
		}
	}
}
