// Stand-in for Minecraft: net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    // Kept for PlayerListDeathMixin (@Shadow), which drops a wiped player's entries; nothing fills them here.
    private final Map<UUID, ServerStatsCounter> stats = new HashMap<>();
    private final Map<UUID, PlayerAdvancements> advancements = new HashMap<>();
    private final int maxPlayers;

    public PlayerList(MinecraftServer server, int maxPlayers) {
        this.server = server;
        this.maxPlayers = maxPlayers;
    }

    public MinecraftServer getServer() {
        return server;
    }

    // Joins the player: loads its data file, adds it to the list and its level, then posts PlayerLoggedInEvent.
    public void placeNewPlayer(ServerPlayer player) {
        load(player);
        players.add(player);
        player.level().addNewPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    // Mixin target (PlayerListDeathMixin, HEAD). Writes playerdata/<uuid>.dat (experience and health), then posts
    // PlayerEvent.SaveToFile.
    protected void save(ServerPlayer player) {
        // Unlike Minecraft's save, this one leaves the entries in the stats and advancements maps
        // unsaved.
        Path directory = server.getWorldPath(LevelResource.PLAYER_DATA_DIR);
        CompoundTag tag = new CompoundTag();
        tag.putInt("XpLevel", player.experienceLevel);
        tag.putInt("XpTotal", player.totalExperience);
        tag.putFloat("XpP", player.experienceProgress);
        tag.putFloat("Health", player.getHealth());
        try {
            Files.createDirectories(directory);
            try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(directory.resolve(player.getUUID() + ".dat")))) {
                NbtIo.writeAnyTag(tag, out);
            }
        } catch (IOException e) {
            // A write failure throws here, where Minecraft's player data storage logs a warning
            // and goes on.
            throw new IllegalStateException("Cannot save the data of " + player.getUUID(), e);
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.SaveToFile(player, directory.toFile(), player.getUUID().toString()));
    }

    // Reads playerdata/<uuid>.dat when there is one, then posts PlayerEvent.LoadFromFile.
    private void load(ServerPlayer player) {
        Path directory = server.getWorldPath(LevelResource.PLAYER_DATA_DIR);
        Path file = directory.resolve(player.getUUID() + ".dat");
        if (Files.exists(file)) {
            try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
                if (NbtIo.readAnyTag(in) instanceof CompoundTag tag) {
                    player.experienceLevel = tag.getIntOr("XpLevel", 0);
                    player.totalExperience = tag.getIntOr("XpTotal", 0);
                    player.experienceProgress = tag.getFloatOr("XpP", 0.0F);
                    player.setHealth(tag.getFloatOr("Health", player.getMaxHealth()));
                }
            } catch (IOException e) {
                // A read failure also throws here, where Minecraft logs it instead.
                throw new IllegalStateException("Cannot load the data of " + player.getUUID(), e);
            }
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.LoadFromFile(player, directory.toFile(), player.getUUID().toString()));
    }

    public void remove(ServerPlayer player) {
        if (!players.contains(player)) {
            return;
        }
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        save(player);
        player.level().removePlayerImmediately(player, Entity.RemovalReason.UNLOADED_WITH_PLAYER);
        players.remove(player);
        stats.remove(player.getUUID());
        advancements.remove(player.getUUID());
    }

    // Mixin target (PlayerListDeathMixin, HEAD). The same player object comes back, healed, and
    // PlayerRespawnEvent is posted.
    public ServerPlayer respawn(ServerPlayer player, boolean keepAllPlayerData, Entity.RemovalReason removalReason) {
        player.setHealth(player.getMaxHealth());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepAllPlayerData));
        return player;
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }

    public ServerPlayer getPlayer(UUID uuid) {
        for (ServerPlayer player : players) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public int getPlayerCount() {
        return players.size();
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer player : players) {
            player.sendSystemMessage(message, overlay);
        }
    }
}
