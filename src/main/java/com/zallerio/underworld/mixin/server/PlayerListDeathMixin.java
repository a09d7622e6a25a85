/*
 * Handles hardcore deaths of non-host players at the player-list level. When such a dead player is
 * saved, their data is wiped, their stats and advancement trackers are dropped from the in-memory
 * maps, and the save is cancelled. When such a player respawns after death, their data is wiped,
 * they are disconnected, and the respawn is cancelled. Both hooks do nothing in debug mode or in a
 * non-hardcore world.
 */
package com.zallerio.underworld.mixin.server;

import com.zallerio.underworld.world.hardcore.HardcoreDeathHandler;
import com.zallerio.underworld.world.worldgen.WorldCreationRestrictions;

import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 彻底清除硬核模式下非房主玩家的死亡数据。
 *
 * 此 Mixin 在 PlayerList 层级统一拦截：
 * 1. 保存时跳过，避免写入磁盘
 * 2. 内存中同步清除 stats/advancements Map
 * 3. 阻止重新生成（respawn），强制断开连接
 *
 * 只读 stats/advancements Map 引用，不替换。
 */
@Mixin(PlayerList.class)
public abstract class PlayerListDeathMixin {

    @Shadow @Final private MinecraftServer server;
    @Shadow @Final private Map<UUID, ServerStatsCounter> stats;
    @Shadow @Final private Map<UUID, PlayerAdvancements> advancements;

    /**
     * 拦截 PlayerList.save。
     * 硬核死亡的非房主玩家清空数据后直接取消保存，
     * 避免 playerdata/stats/advancements 写入磁盘。
     * 同时从 stats/advancements Map 移除。
     */
    @Inject(method = "save", at = @At("HEAD"), cancellable = true)
    private void underworld$preventSavingDeadHardcorePlayer(ServerPlayer player, CallbackInfo ci) {
        if (WorldCreationRestrictions.isDebug()) {
            return;
        }
        if (this.server.isHardcore()) {
            // Both conditions must hold, so a living non-host player or a dead host is saved
            // normally.
            if (player.isDeadOrDying() && HardcoreDeathHandler.isNonHostPlayer(player)) {
                HardcoreDeathHandler.wipePlayerData(player);
                // Both maps are keyed by UUID, so these removals drop the cached entries for
                // exactly this player from the live PlayerList maps.
                stats.remove(player.getUUID());
                advancements.remove(player.getUUID());
                // Cancelling after the wipe skips the rest of save, so this call writes nothing
                // for the player.
                ci.cancel();
            }
        }
    }

    /**
     * 拦截 PlayerList.respawn。
     * 硬核非房主玩家死亡后阻止重生，只在服务端断开连接。
     */
    @Inject(method = "respawn", at = @At("HEAD"), cancellable = true)
    private void underworld$blockHardcoreRespawn(
            ServerPlayer serverPlayer,
            boolean keepAllPlayerData,
            Entity.RemovalReason removalReason,
            CallbackInfoReturnable<ServerPlayer> cir) {
        if (WorldCreationRestrictions.isDebug()) {
            return;
        }
        // Only a death respawn (player data not kept) of a non-host player in a hardcore world is
        // blocked; returning from the End keeps player data and proceeds normally.
        if (!keepAllPlayerData && this.server.isHardcore() && HardcoreDeathHandler.isNonHostPlayer(serverPlayer)) {
            HardcoreDeathHandler.wipePlayerData(serverPlayer);
            // A null connection skips only the disconnect. The wipe has already happened, and the
            // respawn is still cancelled.
            if (serverPlayer.connection != null) {
                serverPlayer.connection.disconnect(Component.translatable("deathScreen.title.hardcore"));
            }
            // Setting the return value cancels respawn and hands the caller the existing dead
            // player instead of a respawned one.
            cir.setReturnValue(serverPlayer);
        }
    }
}
