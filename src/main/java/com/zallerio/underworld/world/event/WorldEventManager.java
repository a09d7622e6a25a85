/*
 * Holds one blood moon event and its weather controller as static state for the whole server,
 * advanced only by overworld ticks. State is loaded from the first overworld instance seen by tick
 * or syncToPlayer, reloaded when that instance changes, and dropped by reset. Clients learn the
 * running flag through BloodMoonSyncPacket.
 */
package com.zallerio.underworld.world.event;

import com.zallerio.underworld.network.BloodMoonSyncPacket;
import com.zallerio.underworld.world.event.bloodmoon.BloodMoonEvent;
import com.zallerio.underworld.world.event.bloodmoon.BloodMoonPhase;
import com.zallerio.underworld.world.event.bloodmoon.BloodMoonWeatherController;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.network.PacketDistributor;

// 世界事件管理器，管理世界事件的生命周期和状态同步。
public class WorldEventManager {
    private static final BloodMoonEvent BLOOD_MOON = new BloodMoonEvent();
    private static final BloodMoonWeatherController WEATHER = new BloodMoonWeatherController();
    /**
     * Compared by identity, so a new overworld ServerLevel object, such as one after a restart,
     * triggers a reload.
     */
    private static ServerLevel initializedLevel = null;

    // 主世界事件tick，加载状态并更新血月和天气。
    public static void tick(ServerLevel level) {
        // Other dimensions return at once, so the event and the weather advance once per overworld
        // tick.
        if (level.dimension() != Level.OVERWORLD) return;

        if (initializedLevel != level) {
            BLOOD_MOON.loadState(level);
            WEATHER.reset();
            initializedLevel = level;
        }

        // The blood moon ticks first, so the weather controller sees this tick's blood moon state.
        BLOOD_MOON.tick(level);
        WEATHER.tick(level, BLOOD_MOON);
    }

    // 同步血月状态到指定玩家的客户端。
    public static void syncToPlayer(ServerPlayer player) {
        // Loads overworld state before reading it, so a player who logs in before the first
        // overworld tick gets the stored flag.
        if (player.level() instanceof ServerLevel level) {
            ServerLevel overworld = level.getServer().overworld();
            if (initializedLevel != overworld) {
                BLOOD_MOON.loadState(overworld);
                WEATHER.reset();
                initializedLevel = overworld;
            }
        }
        PacketDistributor.sendToPlayer(player, new BloodMoonSyncPacket(BLOOD_MOON.isRunning()),
                new CustomPacketPayload[0]);
    }

    // 重置世界事件状态。
    public static void reset() {
        initializedLevel = null;
        BLOOD_MOON.resetMemory();
        WEATHER.reset();
    }

    // 同步血月状态到服务器上的所有玩家。
    public static void syncToAll(ServerLevel level, boolean active) {
        // Every player on the server receives the update, so a later dimension change keeps it current.
        for (ServerPlayer player : level.getServer().getPlayerList().getPlayers()) {
            PacketDistributor.sendToPlayer(player, new BloodMoonSyncPacket(active), new CustomPacketPayload[0]);
        }
    }

    // 查询当前是否为血月。
    public static boolean isBloodMoon() {
        return BLOOD_MOON.isRunning();
    }

    // 查询当前血月阶段。
    public static BloodMoonPhase getBloodMoonPhase() {
        return BLOOD_MOON.getPhase();
    }

    // 获取血月事件实例。
    public static BloodMoonEvent getBloodMoon() {
        return BLOOD_MOON;
    }
}
