// Stand-in for Minecraft: net.minecraft.server.dedicated.DedicatedServer.
package net.minecraft.server.dedicated;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.LevelStem;
import net.minecraft.world.level.storage.PrimaryLevelData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.server.ServerAboutToStartEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;

// A dedicated server without network: started by startServer, a player joins with joinPlayer, tickServer runs one tick.
public class DedicatedServer extends MinecraftServer {
    /**
     * Every level gets this seed, whereas the game takes the seed from the world's generation
     * settings.
     */
    private static final long SEED = 0L;

    // The world's settings come from server.properties.
    public DedicatedServer(Path worldDirectory, DedicatedServerProperties properties, RegistryAccess registryAccess) {
        super(worldDirectory, new PrimaryLevelData(properties.levelName, gameType(properties.gamemode), properties.hardcore,
                difficulty(properties.difficulty), true), registryAccess, true);
    }

    // "survival" or its id "0", as server.properties may hold either.
    private static GameType gameType(String value) {
        for (GameType type : GameType.values()) {
            if (type.getName().equals(value) || String.valueOf(type.getId()).equals(value)) {
                return type;
            }
        }
        return GameType.SURVIVAL;
    }

    private static Difficulty difficulty(String value) {
        Difficulty difficulty = Difficulty.byName(value);
        return difficulty != null ? difficulty : value.matches("\\d") ? Difficulty.byId(Integer.parseInt(value)) : Difficulty.EASY;
    }

    // The start: server.properties read and written back, the registries, ServerAboutToStartEvent, one level per level
    // stem, the commands, ServerStarting/StartedEvent.
    public static DedicatedServer startServer(Path worldDirectory) {
        Path propertiesFile = worldDirectory.toAbsolutePath().getParent().resolve("server.properties");
        DedicatedServerProperties properties = DedicatedServerProperties.fromFile(propertiesFile);
        properties.store(propertiesFile);
        DedicatedServer server = new DedicatedServer(worldDirectory, properties, ServerRegistries.load());
        NeoForge.EVENT_BUS.post(new ServerAboutToStartEvent(server));
        server.createLevels();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(server.getCommands().getDispatcher(), Commands.CommandSelection.DEDICATED,
                CommandBuildContext.simple()));
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(server));
        NeoForge.EVENT_BUS.post(new ServerStartedEvent(server));
        return server;
    }

    private void createLevels() {
        Registry<LevelStem> stems = registryAccess().lookupOrThrow(Registries.LEVEL_STEM);
        for (Map.Entry<ResourceKey<LevelStem>, LevelStem> stem : stems.entrySet()) {
            ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, stem.getKey().identifier());
            addLevel(new ServerLevel(this, dimension, stem.getValue().type().value(), SEED));
        }
    }

    // A player joins the overworld: added to the level and the player list, PlayerLoggedInEvent posted.
    public ServerPlayer joinPlayer(String name) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(this, overworld(), new NameAndId(id, name));
        player.snapTo(0.5, 64.0, 0.5);
        getPlayerList().placeNewPlayer(player);
        return player;
    }

    // Runs a typed command line ("/" optional) as the player, with an operator's permission level.
    public int runCommand(ServerPlayer player, String line) {
        return getCommands().performPrefixedCommand(CommandSourceStack.forPlayer(player, this, Commands.LEVEL_OWNERS), line);
    }

    public void tick() {
        tickServer(() -> true);
    }

    // The stop: ServerStoppingEvent, the players leave (PlayerLoggedOutEvent), the levels' saved data written, ServerStoppedEvent.
    public void stopServer() {
        if (!isRunning()) {
            return;
        }
        halt(false);
        NeoForge.EVENT_BUS.post(new ServerStoppingEvent(this));
        for (ServerPlayer player : new ArrayList<>(getPlayerList().getPlayers())) {
            getPlayerList().remove(player);
        }
        // Only each level's saved data is written here; the game's stop also saves the players and
        // the chunks.
        for (ServerLevel level : getAllLevels()) {
            level.getDataStorage().saveAndJoin();
        }
        NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this));
    }
}
