/*
 * Forwards player lifecycle events. Join and respawn both initialise the player in the attribute
 * system and then sync data, logout removes the player from that system, and death is handed to
 * PlayerResetManager.
 */
package com.zallerio.underworld.player.lifecycle;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.player.death.PlayerResetManager;
import com.zallerio.underworld.player.sync.PlayerSyncManager;

import net.minecraft.server.level.ServerPlayer;

// 管理玩家登录、登出、死亡、重生等生命周期事件。
// 负责协调玩家初始化、数据同步和状态重置。
public final class PlayerLifecycleManager {

    private PlayerLifecycleManager() {
    }

    public static void onJoin(ServerPlayer player) {
        SystemManager.getPlayerAttributeSystem().initializePlayer(player);
        PlayerSyncManager.syncPlayerData(player);
    }

    public static void onLogout(ServerPlayer player) {
        SystemManager.getPlayerAttributeSystem().removePlayer(player);
    }

    public static void onDeath(ServerPlayer player) {
        PlayerResetManager.handleDeath(player);
    }

    public static void onRespawn(ServerPlayer player) {
        // Repeats the join steps, so a respawned player is set up and synced the same way as on
        // login.
        SystemManager.getPlayerAttributeSystem().initializePlayer(player);
        PlayerSyncManager.syncPlayerData(player);
    }
}
