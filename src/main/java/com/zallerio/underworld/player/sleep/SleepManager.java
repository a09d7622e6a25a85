/*
 * Static helpers that read and write each player's sleep state in the runtime data held by
 * SystemManager's runtime manager. The states move through NONE, RECOVERING, NIGHT_WAITING and
 * NIGHT_SLEEPING. Each enter method sets the state, the bed position and a night sleep lock, and
 * only the night-sleep state sets the lock to true. The query methods report on that stored state.
 * getNormalSleepPlayers combines it with the vanilla in-bed check and is used by both
 * SleepBroadcastManager and SleepNightManager to count sleepers. When no runtime manager exists,
 * every write is skipped and every query returns false.
 */
package com.zallerio.underworld.player.sleep;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.core.runtime.PlayerRuntimeData;
import com.zallerio.underworld.core.runtime.SleepState;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class SleepManager {

    private SleepManager() {

    }

    // =====================================================
    // Debug开关
    // =====================================================

    private static final boolean DEBUG = false;

    private static void debug(String message) {

        if (DEBUG) {
            System.out.println(
                    "[Underworld Debug][SleepManager] "
                            + message
            );
        }
    }

    // =====================================================
    // 是否允许睡觉
    // =====================================================

    public static SleepResult canSleep(ServerPlayer player) {

        // The only rule checked is the dimension: any overworld player is allowed, whatever the
        // time of day.
        if (player.level().dimension() != Level.OVERWORLD) {

            return SleepResult.fail(
                    Component.translatable(
                            "message.underworld.sleep.not_allowed_dimension"
                    )
            );
        }

        return SleepResult.success();
    }

    // =====================================================
    // 进入恢复睡眠
    // =====================================================

    public static void enterRecovery(
            ServerPlayer player,
            BlockPos bedPos
    ) {

        PlayerRuntimeData data = getData(player);

        // No runtime manager means no state is recorded; the call returns quietly rather than
        // failing.
        if (data == null) {
            return;
        }

        data.setSleepState(
                SleepState.RECOVERING
        );

        data.setSleepBedPos(bedPos);

        // Recovery sleep leaves the lock off, just as night waiting does; only enterNightSleep
        // turns it on.
        data.setNightSleepLock(false);

        debug(
                player.getName().getString()
                        + " entered recovery sleep at "
                        + bedPos
        );
    }

    // =====================================================
    // 进入夜晚等待
    // =====================================================

    public static void enterNightWaiting(
            ServerPlayer player,
            BlockPos bedPos
    ) {

        // Makes the same writes as SleepNightManager.enterWaiting: the NIGHT_WAITING state, this
        // bed and the lock off.
        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        data.setSleepState(
                SleepState.NIGHT_WAITING
        );

        data.setSleepBedPos(bedPos);

        data.setNightSleepLock(false);

        debug(
                player.getName().getString()
                        + " entered night waiting"
        );
    }

    // =====================================================
    // 进入真正睡眠
    // =====================================================

    public static void enterNightSleep(
            ServerPlayer player,
            BlockPos bedPos
    ) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        data.setSleepState(
                SleepState.NIGHT_SLEEPING
        );

        data.setSleepBedPos(bedPos);

        // NIGHT_SLEEPING is the only state entered with the night sleep lock set.
        data.setNightSleepLock(true);

        debug(
                player.getName().getString()
                        + " entered night sleep at "
                        + bedPos
        );
    }

    // =====================================================
    // 离开任意睡眠
    // =====================================================

    public static void leaveSleep(ServerPlayer player) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        // Clears the state, the bed and the lock whatever the previous state was;
        // SleepNightManager.finishNight calls this for every player in the level.
        data.setSleepState(
                SleepState.NONE
        );

        data.setSleepBedPos(null);

        data.setNightSleepLock(false);

        debug(
                player.getName().getString()
                        + " left sleep"
        );
    }

    // =====================================================
    // 离开恢复睡眠
    // =====================================================

    public static void leaveRecovery(ServerPlayer player) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        // Leaves night waiting or night sleeping untouched, so this is safe to call for a player
        // who is not recovering.
        if (data.getSleepState()
                != SleepState.RECOVERING) {

            return;
        }

        data.setSleepState(
                SleepState.NONE
        );

        data.setSleepBedPos(null);

        // Unlike leaveSleep, the night sleep lock is not written here.
        debug(
                player.getName().getString()
                        + " left recovery sleep"
        );
    }

    // =====================================================
    // 是否处于睡眠状态
    // =====================================================

    public static boolean isSleeping(ServerPlayer player) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return false;
        }

        // True for all three sleep states and false for NONE or any other state, based only on
        // stored data and not on whether the player is in a bed.
        return switch (data.getSleepState()) {

            case NIGHT_SLEEPING,
                 NIGHT_WAITING,
                 RECOVERING -> true;

            default -> false;
        };
    }

    // =====================================================
    // 是否处于恢复睡眠
    // =====================================================

    public static boolean isRecovering(ServerPlayer player) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return false;
        }

        // Used by getNormalSleepPlayers to leave recovery sleepers out of the normal sleeper
        // count.
        return data.getSleepState()
                == SleepState.RECOVERING;
    }

    // =====================================================
    // 是否处于夜晚睡眠
    // =====================================================

    public static boolean isNightSleeping(
            ServerPlayer player
    ) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return false;
        }

        return data.getSleepState()
                == SleepState.NIGHT_SLEEPING;
    }

    // =====================================================
    // 获取真正睡觉玩家
    // =====================================================

    public static List<ServerPlayer> getNormalSleepPlayers(
            List<ServerPlayer> players
    ) {

        // Returns a new list, so callers can keep or change it without affecting the input.
        List<ServerPlayer> result =
                new ArrayList<>();

        for (ServerPlayer player : players) {

            if (player.isSpectator()) {
                continue;
            }

            // Only overworld players count, matching the dimension rule in canSleep.
            if (player.level().dimension()
                    != Level.OVERWORLD) {
                continue;
            }

            // A recovering player is dropped even when lying in a bed, so recovery sleep never
            // advances the night.
            if (isRecovering(player)) {
                continue;
            }

            // This is the vanilla in-bed check, not the stored state checked by isSleeping above.
            // A player marked NIGHT_WAITING but out of bed is excluded.
            if (!player.isSleeping()) {
                continue;
            }

            result.add(player);
        }

        return result;
    }

    // =====================================================
    // 获取玩家数据
    // =====================================================

    private static PlayerRuntimeData getData(
            ServerPlayer player
    ) {

        // The runtime manager is looked up on every call, and a missing manager gives null so
        // every caller takes its early-return path.
        if (SystemManager.getRuntimeManager() == null) {
            return null;
        }

        return SystemManager.getRuntimeManager()
                .getPlayerData(player);
    }
}
