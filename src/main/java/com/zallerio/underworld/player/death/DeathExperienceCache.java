/*
 * Keeps an in-memory, per-UUID snapshot of a player's experience level, total and progress,
 * written by save() and read or dropped by get() and remove(). Nothing is persisted, so snapshots
 * are lost on restart, and each save for a UUID replaces the previous one.
 */
package com.zallerio.underworld.player.death;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;

public final class DeathExperienceCache {

	private DeathExperienceCache() {}

	private static final Map<UUID, DeathExperienceData> CACHE = new ConcurrentHashMap<>();

	public static void save(ServerPlayer player) {

		CACHE.put(
			player.getUUID(),
			new DeathExperienceData(
				player.experienceLevel,
				player.totalExperience,
				player.experienceProgress
			)
		);

		// Prints to standard output on every save.
		System.out.println(
			"[Underworld Death] Cached XP "
			+ "level="
			+ player.experienceLevel
			+ " xp="
			+ player.totalExperience
		);
	}

	/**
	 * Returns null when no snapshot exists for the UUID.
	 */
	public static DeathExperienceData get(UUID uuid) {
		return CACHE.get(uuid);
	}

	public static void remove(UUID uuid) {
		CACHE.remove(uuid);
	}

	public static class DeathExperienceData {

		public final int level;

		public final int totalXP;

		public final float progress;

		public DeathExperienceData(
			int level,
			int totalXP,
			float progress
		) {

			this.level = level;
			this.totalXP = totalXP;
			this.progress = progress;
		}
	}
}
