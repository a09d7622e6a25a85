// Stand-in for Minecraft: net.minecraft.server.level.ServerLevel.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.SleepStatus;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.level.storage.SavedDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    // Mixin target field (ServerLevelSleepMixin @Shadow, not final).
    private SleepStatus sleepStatus = new SleepStatus();
    private final SavedDataStorage dataStorage;
    private final PoiManager poiManager = new PoiManager();
    private final StructureManager structureManager;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);
    private int clearWeatherTime;
    private int rainTime;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionType dimensionType, long seed) {
        super(dimension, dimensionType, server.registryAccess(), false);
        this.server = server;
        this.seed = seed;
        this.structureManager = new StructureManager(server.registryAccess());
        // Saved data lives in the world's data/ folder (other dimensions: dimensions/<ns>/<path>/data/).
        Path root = server.getWorldPath(LevelResource.ROOT);
        this.dataStorage = new SavedDataStorage((dimension == Level.OVERWORLD ? root
                : root.resolve("dimensions").resolve(dimension.identifier().getNamespace()).resolve(dimension.identifier().getPath())).resolve("data"));
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    @Override
    public List<ServerPlayer> players() {
        // A new list is built on each call, so adding to or removing from it leaves the level
        // unchanged, unlike Minecraft, which returns the level's own player list.
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof ServerPlayer p && !p.isRemoved()) {
                out.add(p);
            }
        }
        return out;
    }

    public Entity getEntity(UUID uuid) {
        for (Entity e : entities) {
            if (e.getUUID().equals(uuid)) {
                return e;
            }
        }
        return null;
    }

    // Posts EntityJoinLevelEvent first; a cancelled event keeps the entity out.
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this, false)).isCanceled()) {
            return false;
        }
        return super.addFreshEntity(entity);
    }

    public void addNewPlayer(ServerPlayer player) {
        addFreshEntity(player);
        updateSleepingPlayerList();
    }

    // setRemoved takes the player out of this level (EntityLeaveLevelEvent is posted there).
    public void removePlayerImmediately(ServerPlayer player, Entity.RemovalReason reason) {
        player.setRemoved(reason);
        updateSleepingPlayerList();
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        NeoForge.EVENT_BUS.post(new EntityLeaveLevelEvent(entity, this));
    }

    // One tick: clocks and weather, then each player (PlayerTickEvent) and entity (EntityTickEvent).
    public void tick(BooleanSupplier hasTimeLeft) {
        // hasTimeLeft is ignored, and no chunk, block or fluid ticks run here; only clocks,
        // weather, sleep status, entities and ticking block entities are handled.
        tickTime();
        tickWeather();
        updateSleepingPlayerList();
        for (Entity entity : getAllEntities()) {
            if (entity.isRemoved()) {
                continue;
            }
            if (entity instanceof ServerPlayer player) {
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(player));
                player.tick();
                NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
            } else if (!NeoForge.EVENT_BUS.post(new EntityTickEvent.Pre(entity)).isCanceled()) {
                entity.tick();
                NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
            }
        }
        tickBlockEntities();
    }

    // Block entities whose EntityBlock gives a ticker (furnaces) tick after the entities.
    @SuppressWarnings("unchecked")
    private void tickBlockEntities() {
        for (BlockEntity be : blockEntityList()) {
            if (be.isRemoved()) continue;
            BlockState state = be.getBlockState();
            if (!(state.getBlock() instanceof EntityBlock entityBlock)) continue;
            BlockEntityTicker<BlockEntity> ticker = entityBlock.getTicker(this, state, (BlockEntityType<BlockEntity>) be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
    }

    private void tickWeather() {
        // The timers only count down: no new weather is rolled and there is no separate thunder
        // timer, unlike Minecraft's weather cycle.
        if (clearWeatherTime > 0) {
            clearWeatherTime--;
        } else if (rainTime > 0 && --rainTime == 0) {
            setRainLevel(0.0F);
            setThunderLevel(0.0F);
        }
    }

    // Mixin target (ServerLevelSleepMixin, HEAD).
    private void updateSleepingPlayerList() {
        sleepStatus.update(players());
    }

    public SleepStatus getSleepStatus() {
        return sleepStatus;
    }

    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.clearWeatherTime = clearTime;
        this.rainTime = rainTime;
        setRainLevel(raining ? 1.0F : 0.0F);
        setThunderLevel(thundering ? 1.0F : 0.0F);
    }

    public int getClearWeatherTime() {
        return clearWeatherTime;
    }

    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
                                                         double xDist, double yDist, double zDist, double speed) {
        // Nothing is sent to players. The call is only recorded and count is returned, while
        // Minecraft returns how many players got the packet. Spread and speed are ignored.
        recorded.add(new Recorded("particle", type, x, y, z, count));
        return count;
    }

    public <T extends ParticleOptions> int sendParticles(T type, boolean overrideLimiter, boolean alwaysShow, double x, double y,
                                                         double z, int count, double xDist, double yDist, double zDist, double speed) {
        return sendParticles(type, x, y, z, count, xDist, yDist, zDist, speed);
    }

    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean overrideLimiter, boolean alwaysShow,
                                                             double x, double y, double z, int count, double xDist, double yDist,
                                                             double zDist, double speed) {
        // True whenever count is positive, with none of the distance check Minecraft makes for
        // this player.
        return sendParticles(type, x, y, z, count, xDist, yDist, zDist, speed) > 0;
    }

    public ClockManager clockManager() {
        return server.clockManager();
    }

    public SavedDataStorage getDataStorage() {
        return dataStorage;
    }

    @Override
    public void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
        poiManager.updateForState(pos, state);
    }

    public PoiManager getPoiManager() {
        return poiManager;
    }

    public StructureManager structureManager() {
        return structureManager;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public RecipeManager recipeAccess() {
        return server.getRecipeManager();
    }
}
