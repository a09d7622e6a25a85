// Stand-in for Minecraft: net.minecraft.server.MinecraftServer.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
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

// Plain server: DedicatedServer.startServer builds it and adds its levels with addLevel; tickServer runs one tick.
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
    private final PlayerList playerList = new PlayerList(this, 20);
    private int tickCount;
    private boolean running = true;

    public MinecraftServer(Path worldDirectory, WorldData worldData, RegistryAccess registryAccess, boolean dedicated) {
        this.worldDirectory = worldDirectory;
        this.worldData = worldData;
        this.registryAccess = registryAccess;
        this.dedicated = dedicated;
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

    public PlayerList getPlayerList() {
        return playerList;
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

    // Only an integrated server has an owner, and none runs here.
    public boolean isSingleplayerOwner(NameAndId profile) {
        return false;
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

    /**
     * Only the stored difficulty changes here; the game also updates mob spawning and sends the
     * new difficulty to every player.
     */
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

    /**
     * The wait argument is ignored here; when it is true, the game also waits for the server
     * thread to finish.
     */
    public void halt(boolean wait) {
        running = false;
    }
}
