/*
 * Handles a hardcore death either by erasing one player's saved files or by deleting a whole world
 * save. isNonHostPlayer separates guests and dedicated-server players from the single-player
 * owner. wipePlayerData resolves paths from the running server, removes the player's data,
 * signature, stats and advancement files, and has UWPlayerSaveIntegrityHandler release the UUID.
 * deleteWorldSave needs only a LevelStorageSource, not a running server, and once its name check
 * passes it ends by resetting the genesis token and making sure the saves directory exists.
 */
package com.zallerio.underworld.world.hardcore;

import com.mojang.logging.LogUtils;
import com.zallerio.underworld.server.UWPlayerSaveIntegrityHandler;
import com.zallerio.underworld.server.UWWorldIntegrityHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.LevelStorageSource;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

/**
 *硬核模式专用死亡处理器。
 *
 * <p>
 * 删除死亡角色的玩家数据、统计、成就及签名文件；
 * 也可删除整个存档文件夹。 </p>
 */
public final class HardcoreDeathHandler {
    private static final Logger LOGGER = LogUtils.getLogger();

    private HardcoreDeathHandler() {
    }

    /**
     * 判断该玩家是否不是单人游戏的建房者（专用服务器上的玩家均算作非建房者）。
     *
     * @param player 死亡的玩家
     * @return true 表示非建房者，false 表示单人建房者或无法获取服务器
     */
    public static boolean isNonHostPlayer(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        if (server == null) {
            return false;
        }
        return server.isDedicatedServer() || !server.isSingleplayerOwner(player.nameAndId());
    }

    /**
     * 删除玩家的数据文件（playerdata, stats, advancements），
     * 以及该角色的签名文件，并释放完整性处理器中该玩家的记录。
     *
     * @param player 已死亡的玩家（用于获取 UUID 和服务器引用）
     */
    public static void wipePlayerData(ServerPlayer player) {
        MinecraftServer server = player.level().getServer();
        // Without a server no world path can be resolved, so nothing is deleted and the integrity
        // handler is not released either.
        if (server == null) {
            return;
        }

        UUID uuid = player.getUUID();
        LOGGER.info("[Underworld Hardcore] Wiping dead player data for UUID: {} ({})",
                uuid, player.getPlainTextName());

        // 1. playerdata/<uuid>.dat + .dat_old + 同目录下的 .underworld_sig 签名文件
        try {
            Path playerDataDir = server.getWorldPath(LevelResource.PLAYER_DATA_DIR);
            // All four deletes share one try, so an IOException on one skips the rest of this
            // group, while stats and advancements below are still attempted; deleteIfExists treats
            // an already-missing file as success.
            Files.deleteIfExists(playerDataDir.resolve(uuid + ".dat"));
            Files.deleteIfExists(playerDataDir.resolve(uuid + ".dat_old"));
            Files.deleteIfExists(playerDataDir.resolve(uuid + ".underworld_sig"));
            Files.deleteIfExists(playerDataDir.resolve(uuid + ".underworld_sig.tmp"));
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to delete playerdata/signatures for {}", uuid, e);
        }

        // 2. 释放完整性处理器中该玩家的记录
        UWPlayerSaveIntegrityHandler.releasePlayer(uuid);

        // 3. stats/<uuid>.json
        try {
            Path statsDir = server.getWorldPath(LevelResource.PLAYER_STATS_DIR);
            Files.deleteIfExists(statsDir.resolve(uuid + ".json"));
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to delete stats for {}", uuid, e);
        }

        // 4. advancements/<uuid>.json
        try {
            Path advancementsDir = server.getWorldPath(LevelResource.PLAYER_ADVANCEMENTS_DIR);
            Files.deleteIfExists(advancementsDir.resolve(uuid + ".json"));
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to delete advancements for {}", uuid, e);
        }
    }

    /**
     * Deletes the entire world save folder and clears the cached genesis token.
     */
    public static void deleteWorldSave(LevelStorageSource levelSource, String levelId) {
        // Safety check: prevent "." or ".." path traversals
        if (levelId == null || levelId.isBlank() || levelId.equals(".") || levelId.equals("..")) {
            // A name of "." or ".." would resolve to the saves directory itself or its parent;
            // returning here also skips the finally block below.
            LOGGER.error("[Underworld Hardcore] Blocked dangerous save deletion target: '{}'", levelId);
            return;
        }

        LOGGER.warn("[Underworld Hardcore] Initiating total world deletion for save: {}", levelId);
        try {
            // If the level does not exist, nothing is deleted, but the finally block still resets
            // the token and recreates the base directory.
            if (levelSource.levelExists(levelId)) {
                // try-with-resources guarantees the session lock is closed
                try (LevelStorageSource.LevelStorageAccess access = levelSource.createAccess(levelId)) {
                    // Any exception, including one thrown while opening or closing the access,
                    // falls to the directory fallback, which removes whatever deleteLevel left
                    // behind.
                    access.deleteLevel();
                }
            }
        } catch (Exception e) {
            LOGGER.error("[Underworld] LevelStorageAccess failed to delete world {}. Fallback to FileUtils...", levelId, e);
            try {
                Path worldPath = levelSource.getLevelPath(levelId);
                if (Files.exists(worldPath)) {
                    FileUtils.deleteDirectory(worldPath.toFile());
                }
            } catch (Exception ex) {
                LOGGER.error("[Underworld] Direct folder deletion failed for: {}", levelId, ex);
            }
        } finally {
            // Clear the cached genesis token
            UWWorldIntegrityHandler.resetGenesisToken();

            // Ensure the base saves directory exists so Minecraft can generate the new world
            try {
                // A failure to create it is ignored and not logged.
                if (!Files.exists(levelSource.getBaseDir())) {
                    Files.createDirectories(levelSource.getBaseDir());
                }
            } catch (IOException e) {
                // Ignore
            }
        }
    }

}
