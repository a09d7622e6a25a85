package com.zallerio.underworld.server;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;

import org.slf4j.Logger;

/**
 * 世界完整性检查。
 * A world gets its genesis token when it is first started with the mod (game time 0). A world
 * that has already run without a token was not created under the mod: players are refused.
 * The token is cached per world folder; player save signatures are bound to it.
 */
public final class UWWorldIntegrityHandler {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String GENESIS_FILE = "underworld_genesis";

    private static Path cachedWorld;
    private static String cachedToken;
    private static boolean worldRejected;

    private UWWorldIntegrityHandler() {
    }

    @SubscribeEvent
    public static void onServerStarted(ServerStartedEvent event) {
        // Read again from disk at every start, so a cache left from an earlier server is not used.
        resetGenesisToken();
        worldRejected = getGenesisToken(event.getServer()) == null;
        if (worldRejected) {
            LOGGER.error("[Underworld] World integrity check failed: the world has no genesis token");
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (worldRejected && event.getEntity() instanceof ServerPlayer player && player.connection != null) {
            player.connection.disconnect(Component.translatable("message.underworld.integrity.world_rejected"));
        }
    }

    /**
     * The world's genesis token, or null if the world has none and is not new.
     */
    public static synchronized String getGenesisToken(MinecraftServer server) {
        Path world = server.getWorldPath(LevelResource.ROOT);
        if (cachedToken != null && world.equals(cachedWorld)) {
            return cachedToken;
        }

        Path file = world.resolve(GENESIS_FILE);
        try {
            String token;
            if (Files.exists(file)) {
                token = Files.readString(file).trim();
                if (token.isEmpty()) {
                    return null;
                }
            } else if (isNewWorld(server)) {
                token = UUID.randomUUID().toString();
                Files.createDirectories(world);
                Files.writeString(file, token);
            } else {
                return null;
            }
            cachedWorld = world;
            cachedToken = token;
            return token;
        } catch (IOException e) {
            LOGGER.error("[Underworld] Failed to read or write the genesis token in {}", world, e);
            return null;
        }
    }

    private static boolean isNewWorld(MinecraftServer server) {
        ServerLevel overworld = server.overworld();
        return overworld != null && overworld.getGameTime() == 0L;
    }

    public static synchronized void resetGenesisToken() {
        cachedWorld = null;
        cachedToken = null;
    }
}
