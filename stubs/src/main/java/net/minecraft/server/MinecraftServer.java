// Stand-in for Minecraft: net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.NameAndId;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.Difficulty;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.WorldData;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

// Plain server: the launcher builds it, adds its levels with addLevel, and calls tickServer each tick.
public class MinecraftServer {
    private final Path worldDirectory;
    private final WorldData worldData;
    private final RegistryAccess registryAccess;
    private final boolean dedicated;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final RecipeManager recipeManager = new RecipeManager();
    private final Commands commands = new Commands(Commands.CommandSelection.DEDICATED);
    // The world clocks, shared by all levels.
    private final ClockManager clockManager = new ClockManager();
    private PlayerList playerList;
    private NameAndId singleplayerProfile;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(Path worldDirectory, WorldData worldData, RegistryAccess registryAccess, boolean dedicated) {
        this.worldDirectory = worldDirectory;
        this.worldData = worldData;
        this.registryAccess = registryAccess;
        this.dedicated = dedicated;
        this.playerList = new PlayerList(this, 20);
    }

    public void addLevel(ServerLevel level) {
        levels.put(level.dimension(), level);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public Set<ResourceKey<Level>> levelKeys() {
        return levels.keySet();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public void setPlayerList(PlayerList playerList) {
        this.playerList = playerList;
    }

    public int getPlayerCount() {
        return playerList.getPlayerCount();
    }

    public int getTickCount() {
        return tickCount;
    }

    // One server tick: ServerTickEvent.Pre, the world clocks, each level's tick between LevelTickEvent.Pre/Post, ServerTickEvent.Post.
    public void tickServer(BooleanSupplier hasTimeLeft) {
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(hasTimeLeft, this));
        tickCount++;
        clockManager.tick();
        for (ServerLevel level : levels.values()) {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(hasTimeLeft, level));
            level.tick(hasTimeLeft);
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(hasTimeLeft, level));
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(hasTimeLeft, this));
    }

    public ClockManager clockManager() {
        return clockManager;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    public Commands getCommands() {
        return commands;
    }

    public boolean isDedicatedServer() {
        return dedicated;
    }

    public boolean isSingleplayer() {
        return singleplayerProfile != null;
    }

    public void setSingleplayerProfile(NameAndId profile) {
        this.singleplayerProfile = profile;
    }

    public NameAndId getSingleplayerProfile() {
        return singleplayerProfile;
    }

    public boolean isSingleplayerOwner(NameAndId profile) {
        return singleplayerProfile != null && singleplayerProfile.equals(profile);
    }

    public WorldData getWorldData() {
        return worldData;
    }

    public boolean isHardcore() {
        return worldData.isHardcore();
    }

    public Path getServerDirectory() {
        return worldDirectory.getParent() == null ? worldDirectory : worldDirectory.getParent();
    }

    public Path getWorldPath(LevelResource resource) {
        return worldDirectory.resolve(resource.getId()).normalize();
    }

    public void setDifficulty(Difficulty difficulty, boolean forced) {
        if (forced || !worldData.isDifficultyLocked()) {
            worldData.setDifficulty(worldData.isHardcore() ? Difficulty.HARD : difficulty);
        }
    }

    public void setDifficultyLocked(boolean locked) {
        worldData.setDifficultyLocked(locked);
    }

    public boolean isDifficultyLocked() {
        return worldData.isDifficultyLocked();
    }

    // Clear time and rain time in ticks, applied to the overworld as in the weather command.
    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        ServerLevel overworld = overworld();
        if (overworld != null) {
            overworld.setWeatherParameters(clearTime, rainTime, raining, thundering);
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void halt(boolean wait) {
        running = false;
    }

    public Collection<ServerPlayer> getPlayers() {
        return playerList.getPlayers();
    }
}
