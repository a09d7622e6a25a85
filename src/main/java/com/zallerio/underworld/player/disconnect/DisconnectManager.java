/*
 * Records why each player disconnected into per-level saved data and, at login, punishes a player
 * whose last recorded logout was unsafe with Weakness and an on-screen title. A separate in-memory
 * set marks players whose coming logout should count as a sleep quit; the logout handler reads and
 * clears it. Records are written and read in the ServerLevel of the player's current dimension, so
 * a login finds a record only when that dimension matches.
 */
package com.zallerio.underworld.player.disconnect;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class DisconnectManager {

    /**
     * 1200 ticks, one minute at 20 ticks per second.
     */
    private static final int PENALTY_TIME = 20 * 60;

    /**
     * Held only in memory, so marks do not survive a restart.
     */
    private static final Set<UUID> NORMAL_SLEEP_QUIT =
            new HashSet<>();

    public static void markNormalSleepQuit(ServerPlayer player) {

        NORMAL_SLEEP_QUIT.add(player.getUUID());
    }

    public static boolean isNormalSleepQuit(ServerPlayer player) {

        return NORMAL_SLEEP_QUIT.contains(
                player.getUUID()
        );
    }

    public static void clearNormalSleepQuit(ServerPlayer player) {

        NORMAL_SLEEP_QUIT.remove(
                player.getUUID()
        );
    }

    public static void recordDisconnect(ServerPlayer player, DisconnectReason reason) {

        DisconnectSavedData data =
            DisconnectDataManager.get(
                player.level().getServer().getLevel(player.level().dimension())
            );

        // A new record replaces any earlier one for the UUID, so only the most recent logout
        // counts.
        PlayerDisconnectRecord record =
            new PlayerDisconnectRecord(player.getUUID());

        record.setStatus(reason.getStatus());
        record.setGameTime(player.level().getGameTime());

        data.set(record);

        debug(player.getName().getString() + " disconnect record=" + reason.name());
    }

    public static void onLogin(ServerPlayer player) {

        DisconnectSavedData data =
                DisconnectDataManager.get(
                        player.level().getServer().getLevel(player.level().dimension())
                );

        PlayerDisconnectRecord record =
                data.get(player.getUUID());

        if (record == null) {
            debug("no disconnect record");
            return;
        }

        // The record stays after the penalty; the next logout overwrites it.
        if (record.getStatus() == DisconnectStatus.UNSAFE) {

            applyPenalty(player);

            debug(player.getName().getString() + " received disconnect penalty");
        }
    }

    private static void applyPenalty(ServerPlayer player) {

        // Amplifier 0 is Weakness I.
        player.addEffect(
                new MobEffectInstance(
                        MobEffects.WEAKNESS,
                        PENALTY_TIME,
                        0
                )
        );

        sendPenaltyMessage(player);
    }

    private static void sendPenaltyMessage(ServerPlayer player) {

        // Title timings in ticks: 10 fade-in, 100 stay, 20 fade-out; sent before the text so the
        // title uses them.
        player.connection.send(
                new ClientboundSetTitlesAnimationPacket(
                        10,
                        100,
                        20
                )
        );

        player.connection.send(
                new ClientboundSetTitleTextPacket(
                        Component.translatable("message.underworld.disconnect.penalty.title")
                )
        );

        player.connection.send(
                new ClientboundSetSubtitleTextPacket(
                        Component.translatable("message.underworld.disconnect.penalty.message")
                )
        );
    }

    private static void debug(String message) {
        // Prints unconditionally to standard output.
        System.out.println("[Underworld Disconnect] " + message);
    }
}
