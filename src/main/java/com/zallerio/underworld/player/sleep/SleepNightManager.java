/*
 * Runs the shared night-sleep phase that ends in skipping to morning. It is entered through
 * beginNight, either when SleepBroadcastManager sees everyone in bed or when every non-spectator
 * has confirmed. While active, tick counts consecutive ticks in which all non-spectators in the
 * level are in bed. After REQUIRED_SLEEP_TICKS it moves the clock to the wake-up marker, heals and
 * wakes sleepers, clears their sleep state and resets everything. If no normal sleepers remain,
 * tick cancels instead. All fields are static and shared across levels.
 */
package com.zallerio.underworld.player.sleep;

import com.zallerio.underworld.core.SystemManager;
import com.zallerio.underworld.core.runtime.PlayerRuntimeData;
import com.zallerio.underworld.core.runtime.SleepState;

import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.ClockTimeMarkers;
import net.minecraft.world.clock.WorldClock;

public final class SleepNightManager {

    private SleepNightManager() {
    }

    // =============================
    // Debug开关
    // =============================

    private static final boolean DEBUG = false;

    /**
     * True between beginNight and either finishNight or cancel; tick does nothing while it is
     * false.
     */
    private static boolean nightSleeping = false;

    private static int sleepTicks = 0;

    /**
     * 40 ticks is two seconds at 20 ticks per second of everyone being in bed.
     */
    private static final int REQUIRED_SLEEP_TICKS = 40;

    // =============================
    // Debug输出
    // =============================

    private static void debug(String message) {

        if (DEBUG) {

            System.out.println(
                    "[Underworld Debug][SleepNight] " + message
            );
        }
    }

    // =============================
    // 进入等待状态
    // =============================

    public static void enterWaiting(
            ServerPlayer player,
            BlockPos pos
    ) {

        // Writes the same NIGHT_WAITING state, bed and cleared lock as
        // SleepManager.enterNightWaiting.
        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        data.setSleepState(
                SleepState.NIGHT_WAITING
        );

        data.setSleepBedPos(pos);

        data.setNightSleepLock(false);

        debug(
                player.getName().getString()
                        + " entered night waiting"
        );
    }

    /**
     * UUIDs make a repeated confirmation count once. The set is cleared only by finishNight and
     * cancel.
     */
    private static final Set<UUID> confirmedPlayers =
            new HashSet<>();

    public static void confirmPlayer(
            ServerPlayer player
    ) {

        PlayerRuntimeData data = getData(player);

        if (data == null) {
            return;
        }

        // Only a player in NIGHT_WAITING can confirm; in any other state the call is logged and
        // ignored.
        if (data.getSleepState()
                != SleepState.NIGHT_WAITING) {

            debug(
                    player.getName().getString()
                            + " cannot confirm sleep"
            );

            return;
        }

        confirmedPlayers.add(
                player.getUUID()
        );

        debug(
                player.getName().getString()
                        + " confirmed sleep "
                        + confirmedPlayers.size()
        );

        // Each confirmation rechecks the whole level, so the last player to confirm is the one who
        // starts the night.
        checkAllConfirmed(player.level());
    }

    private static void checkAllConfirmed(
            ServerLevel level
    ) {

        int total = 0;

        for (ServerPlayer player : level.players()) {

            if (player.isSpectator()) {
                continue;
            }

            total++;
        }

        // For example, two confirmed UUIDs against two non-spectators in the level reaches the
        // total and begins the night.
        if (confirmedPlayers.size()
                >= total) {

            // beginNight returns at once if the night is already running, so repeated
            // confirmations after that point do not restart the count.
            beginNight(level);

            debug("all players confirmed");
        }
    }

    /**
     * Only puts the player into the waiting state; confirmPlayer must still be called before the
     * confirmation check runs.
     */
    public static void requestSleep(ServerPlayer player, BlockPos pos) {

        enterWaiting(player, pos);
    }

    // =============================
    // tick检测
    // =============================

    public static void tick(ServerLevel level) {

        if (!nightSleeping) {
            return;
        }

        List<ServerPlayer> sleepers =
                SleepManager.getNormalSleepPlayers(
                        level.players()
                );

        debug(
                "sleepers="
                        + sleepers.size()
        );

        // The sleeper list excludes recovering and non-overworld players, so the night is
        // cancelled when only those remain in bed.
        if (sleepers.isEmpty()) {

            cancel();

            debug(
                    "sleep cancelled: no sleepers"
            );

            return;
        }

        // This check is stricter: every non-spectator in the level must be in a bed, recovering
        // players included. One awake player sets the counter back to zero, so the 40 ticks must
        // be consecutive.
        if (!allSleeping(level)) {

            sleepTicks = 0;

            return;
        }

        // For example, a player who leaves bed on tick 30 resets the count, and the night then
        // needs 40 more unbroken ticks.
        sleepTicks++;

        if (sleepTicks
                >= REQUIRED_SLEEP_TICKS) {

            finishNight(level);
        }
    }

    private static boolean allSleeping(ServerLevel level) {

        for (ServerPlayer player : level.players()) {

            if (player.isSpectator()) {
                continue;
            }

            if (!player.isSleeping()) {
                return false;
            }
        }

        return true;
    }

    // =============================
    // 醒来
    // =============================

    private static void finishNight(ServerLevel level) {

        debug("night finished");

        Optional<Holder<WorldClock>> clock =
                level.dimensionType().defaultClock();

        // Without a default clock the time is left alone, but players are still woken and the
        // state is still reset.
        if (clock.isPresent()) {

            level.clockManager()
                    .moveToTimeMarker(
                            clock.get(),
                            ClockTimeMarkers.WAKE_UP_FROM_SLEEP
                    );
        }

        for (ServerPlayer player : level.players()) {

            // Players in bed are healed by 4 health, or two hearts, only when below maximum, and
            // are then taken out of bed.
            if (player.isSleeping()) {

                if (player.getHealth()
                        < player.getMaxHealth()) {

                    player.heal(4.0F);
                }

                player.stopSleepInBed(
                        false,
                        true
                );
            }

            // Runs for every player in the level, awake or not, so all of them return to the NONE
            // sleep state.
            SleepManager.leaveSleep(player);
        }

        // Clears the confirmations, the phase flag and the counter, and also resets the broadcast
        // request so a new one can start on a later night.
        confirmedPlayers.clear();

        nightSleeping = false;

        sleepTicks = 0;

        SleepBroadcastManager.reset();
    }

    // =============================
    // 取消
    // =============================

    public static void cancel() {

        // Resets only the shared state; players stay in bed and keep their stored sleep states.
        confirmedPlayers.clear();

        nightSleeping = false;

        sleepTicks = 0;

        SleepBroadcastManager.reset();
    }

    private static PlayerRuntimeData getData(ServerPlayer player) {

        if (SystemManager.getRuntimeManager() == null) {
            return null;
        }

        return SystemManager.getRuntimeManager()
                .getPlayerData(player);
    }

    /**
     * Reports whether the night phase is active, not whether any one player is asleep.
     */
    public static boolean isSleeping() {
        return nightSleeping;
    }

    public static void beginNight(ServerLevel level) {

        // A second call while already running is ignored, so the tick counter is not set back to
        // zero.
        if (nightSleeping) {
            return;
        }

        nightSleeping = true;

        sleepTicks = 0;

        debug("night sleep started");
    }
}
