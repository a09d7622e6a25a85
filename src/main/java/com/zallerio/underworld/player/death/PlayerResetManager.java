/*
 * Runs the death sequence in a fixed order: adjust experience, snapshot the adjusted values into
 * DeathExperienceCache, then sync to the client; reordering would cache or send pre-penalty
 * values.
 */
package com.zallerio.underworld.player.death;

import com.zallerio.underworld.player.sync.PlayerSyncManager;

import net.minecraft.server.level.ServerPlayer;

public final class PlayerResetManager {

	private PlayerResetManager() {}

	public static void handleDeath(ServerPlayer player) {

		/*
		 * 处理死亡经验逻辑
		 */
		DeathExperienceHandler.handleDeath(player);

		/*
		 * 缓存当前冥界经验
		 */
		DeathExperienceCache.save(player);

		/*
		 * 立即同步经验
		 */
		PlayerSyncManager.syncPlayerData(player);
	}
}
