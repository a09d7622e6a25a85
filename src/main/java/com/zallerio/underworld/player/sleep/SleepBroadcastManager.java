/*
 * Runs the global "everyone go to bed" request that starts when a player tries to sleep at night.
 * While a request is active, tick and startRequest call update. Update counts the normal sleepers
 * and the non-spectator players in the level. It broadcasts a progress message whenever the
 * sleeper count changes. It cancels when nobody is sleeping and hands off to
 * SleepNightManager.beginNight once sleepers reach the total. All state is static, so there is one
 * request for the whole server.
 */
package com.zallerio.underworld.player.sleep;

import com.zallerio.underworld.world.time.WorldTimeHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;

public final class SleepBroadcastManager {

    private SleepBroadcastManager() {}

    // =============================
    // Debug开关
    // =============================

    private static final boolean DEBUG = false;

    // =============================
    // 状态
    // =============================

    private static boolean requestStarted = false;

    /**
     * -1 never equals a real sleeper count, so the first update after a start or reset always
     * broadcasts.
     */
    private static int lastSleepingCount = -1;

    // =============================
    // 开始睡眠请求
    // =============================

    public static void startRequest(ServerPlayer player) {

        // Only runs when the player's level is a ServerLevel; otherwise the request is silently
        // dropped.
        if (!(player.level() instanceof ServerLevel level)) {
            return;
        }

        // 只允许晚上等待
        if (!isNight(level)) {

            debug("ignore sleep request because daytime");

            return;
        }

        // A second player's request while one is running does not restart it. Their arrival is
        // picked up by the next update's count.
        if (requestStarted) {

            debug("sleep request already running");

            return;
        }

        requestStarted = true;

        // Resetting the last count makes the update just below broadcast the current progress
        // right away.
        lastSleepingCount = -1;

        debug(player.getName().getString()
                + " started global sleep request");

        update(level);
    }

    // =============================
    // tick
    // =============================

    public static void tick(ServerLevel level) {

        // Does nothing until startRequest has set requestStarted, and stops again once reset
        // clears it.
        if (!requestStarted) {
            return;
        }

        update(level);
    }

    // =============================
    // 更新等待状态
    // =============================

    private static void update(ServerLevel level) {

        // Sleepers exclude spectators, players outside the overworld, players in recovery sleep
        // and anyone not in a bed.
        List<ServerPlayer> sleepers =
                SleepManager.getNormalSleepPlayers(level.players());

        int sleeping = sleepers.size();

        // The total counts every non-spectator in this level, including recovering players. A
        // player in recovery sleep is therefore counted in total but never as a sleeper.
        int total = getPlayerCount(level);

        // When the last sleeper leaves, the request ends with a cancel broadcast.
        if (sleeping == 0) {

            cancel(level);

            return;
        }

        // The message takes the sleeper and total counts as its two arguments and is sent only
        // when the sleeper count moves. For example, 1 of 3 and then 2 of 3 sends two messages,
        // not one per tick.
        if (sleeping != lastSleepingCount) {

            lastSleepingCount = sleeping;

            broadcast(level,
                    Component.translatable(
                            "message.underworld.sleep_request",
                            sleeping,
                            total
                    )
            );
        }

        // 全部睡觉
        if (sleeping >= total) {

            debug("all players sleeping");

            SleepNightManager.beginNight(level);

            reset();
        }
    }

    // =============================
    // 获取玩家数量
    // =============================

    private static int getPlayerCount(ServerLevel level) {

        // Counts non-spectators in this level only, in the same way as the total in
        // SleepNightManager.checkAllConfirmed.
        int count = 0;

        for (ServerPlayer player : level.players()) {

            if (player.isSpectator()) {
                continue;
            }

            count++;
        }

        return count;
    }

    // =============================
    // 取消睡眠
    // =============================

    private static void cancel(ServerLevel level) {

        // The cancel message is sent only if a request was active, but reset runs in every case.
        if (requestStarted) {

            broadcast(level,
                    Component.translatable(
                            "message.underworld.sleep_cancel"
                    )
            );

            debug("sleep request cancelled");
        }

        reset();
    }

    // =============================
    // 广播消息
    // =============================

    private static void broadcast(
            ServerLevel level,
            Component message
    ) {

        // Sent through the server's player list, so players in every dimension see it. The false
        // flag means it goes to chat rather than the overlay.
        level.getServer()
                .getPlayerList()
                .broadcastSystemMessage(
                        message,
                        false
                );
    }

    // =============================
    // 判断夜晚
    // =============================

    private static boolean isNight(ServerLevel level) {

        // A dimension without a default clock never counts as night.
        Optional<Holder<WorldClock>> clock =
                level.dimensionType().defaultClock();

        if (clock.isEmpty()) {
            return false;
        }

        long ticks =
                level.clockManager().getTotalTicks(
                        clock.get()
                );

        // Takes the position within the current day. Only the span from SUNSET to the end of the
        // day cycle counts as night, so a time after the wrap back to zero reads as day.
        long dayTime =
                ticks % WorldTimeHelper.DAY_TICKS;

        return dayTime >= WorldTimeHelper.SUNSET;
    }

    // =============================
    // Debug输出
    // =============================

    private static void debug(String text) {

        if (DEBUG) {
            System.out.println(
                    "[Underworld Debug][SleepBroadcast] " + text
            );
        }
    }

    // =============================
    // reset
    // =============================

    public static void reset() {

        // Also called by SleepNightManager when the night finishes or is cancelled, so a fresh
        // request can start afterwards.
        requestStarted = false;

        lastSleepingCount = -1;
    }

    public static boolean isRequesting() {

        return requestStarted;
    }
}
