package com.zallerio.underworld.server;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.AtomicMoveNotSupportedException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

/**
 * 玩家存档完整性检查。
 * Every save of playerdata/<uuid>.dat is signed into <uuid>.underworld_sig (written to .tmp, then
 * moved), bound to the world's genesis token. A data file whose signature is missing or does not
 * match when loaded marks the player as tampered: the player is refused at login and the save is
 * no longer signed, until releasePlayer.
 */
public final class UWPlayerSaveIntegrityHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String SIGNATURE_SUFFIX = "underworld_sig";

    private static final Set<UUID> TAMPERED_PLAYERS = ConcurrentHashMap.newKeySet();

    private UWPlayerSaveIntegrityHandler() {
    }

    @SubscribeEvent
    public static void onPlayerLoad(PlayerEvent.LoadFromFile event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        UUID uuid = player.getUUID();
        Path dataFile = event.getPlayerDirectory().toPath().resolve(event.getPlayerUUID() + ".dat");
        // A player without a data file starts fresh, so there is nothing to verify.
        if (!Files.exists(dataFile)) {
            TAMPERED_PLAYERS.remove(uuid);
            return;
        }

        String expected = sign(player.level().getServer(), event.getPlayerUUID(), dataFile);
        String actual = null;
        Path signatureFile = event.getPlayerFile(SIGNATURE_SUFFIX).toPath();
        try {
            if (Files.exists(signatureFile)) {
                actual = Files.readString(signatureFile, StandardCharsets.UTF_8).trim();
            }
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to read the save signature of {}", uuid, e);
        }

        if (expected != null && expected.equals(actual)) {
            TAMPERED_PLAYERS.remove(uuid);
        } else {
            TAMPERED_PLAYERS.add(uuid);
            LOGGER.warn("[Underworld] Save signature of {} is missing or does not match", uuid);
        }
    }

    @SubscribeEvent
    public static void onPlayerSave(PlayerEvent.SaveToFile event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // A tampered save is never signed, so it cannot be made valid by saving it again.
        if (TAMPERED_PLAYERS.contains(player.getUUID())) return;

        Path dataFile = event.getPlayerDirectory().toPath().resolve(event.getPlayerUUID() + ".dat");
        if (!Files.exists(dataFile)) return;

        String signature = sign(player.level().getServer(), event.getPlayerUUID(), dataFile);
        if (signature == null) return;

        Path signatureFile = event.getPlayerFile(SIGNATURE_SUFFIX).toPath();
        Path tempFile = event.getPlayerFile(SIGNATURE_SUFFIX + ".tmp").toPath();
        try {
            Files.writeString(tempFile, signature, StandardCharsets.UTF_8);
            try {
                Files.move(tempFile, signatureFile, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (AtomicMoveNotSupportedException e) {
                Files.move(tempFile, signatureFile, StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to write the save signature of {}", player.getUUID(), e);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && TAMPERED_PLAYERS.contains(player.getUUID())
                && player.connection != null) {
            player.connection.disconnect(Component.translatable("message.underworld.integrity.player_save_rejected"));
        }
    }

    /**
     * Drops the record of a player whose data has been deleted, so the player can start again.
     */
    public static void releasePlayer(UUID uuid) {
        TAMPERED_PLAYERS.remove(uuid);
    }

    /**
     * SHA-256 over the genesis token, the UUID and the data file; null without a genesis token or
     * when the file cannot be read.
     */
    private static String sign(MinecraftServer server, String uuid, Path dataFile) {
        if (server == null) return null;
        String token = UWWorldIntegrityHandler.getGenesisToken(server);
        if (token == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(token.getBytes(StandardCharsets.UTF_8));
            digest.update(uuid.getBytes(StandardCharsets.UTF_8));
            digest.update(Files.readAllBytes(dataFile));
            return HexFormat.of().formatHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            LOGGER.error("[Underworld] Failed to sign the save of {}", uuid, e);
            return null;
        }
    }
}
