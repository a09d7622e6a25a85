// Stand-in for Minecraft: net.minecraft.world.level.Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.clock.ClockManager;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.status.ChunkStatus;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;
import org.jspecify.annotations.Nullable;

// A plain level: block states by position (per column), block entities, entities, time, weather and light.
public abstract class Level extends AttachmentHolder implements LevelAccessor {
    public static final ResourceKey<Level> OVERWORLD = key("overworld");
    public static final ResourceKey<Level> NETHER = key("the_nether");
    public static final ResourceKey<Level> END = key("the_end");

    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final boolean isClientSide;
    private final @Nullable DimensionType dimensionType;
    private final Map<Long, NavigableMap<Integer, BlockState>> columns = new HashMap<>();
    private final Map<Long, Map<Integer, BlockEntity>> blockEntities = new HashMap<>();
    private final Map<Long, LevelChunk> chunks = new HashMap<>();
    // Biomes by column, plains where none was set.
    private final Map<Long, ResourceKey<Biome>> biomes = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final RandomSource random = RandomSource.create();
    private final WorldBorder worldBorder = new WorldBorder();
    // What the level was asked to show or play: sounds, particles, level events.
    public final List<Recorded> recorded = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private float rainLevel;
    private float thunderLevel;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int updateDepth;

    // For client-side levels that only need to compile.
    protected Level() {
        this(OVERWORLD, null, null, true);
    }

    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
        this(dimension, null, registryAccess, isClientSide);
    }

    protected Level(ResourceKey<Level> dimension, @Nullable DimensionType dimensionType, RegistryAccess registryAccess,
                    boolean isClientSide) {
        this.dimension = dimension;
        this.dimensionType = dimensionType;
        this.registryAccess = registryAccess;
        this.isClientSide = isClientSide;
    }

    private static ResourceKey<Level> key(String path) {
        return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(path));
    }

    public record Recorded(String kind, Object what, double x, double y, double z, int data) {
    }

    // ---- identity ----

    public ResourceKey<Level> dimension() {
        return dimension;
    }

    public @Nullable DimensionType dimensionType() {
        return dimensionType;
    }

    @Override
    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public @Nullable MinecraftServer getServer() {
        return null;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    @Override
    public int getMinY() {
        // Without a dimension type the range comes from the key: the nether and the end get 0 to
        // 255, and any other key gets -64 to 319. Minecraft always reads it from the dimension
        // type.
        if (dimensionType != null) return dimensionType.minY();
        return dimension == NETHER || dimension == END ? 0 : -64;
    }

    @Override
    public int getHeight() {
        if (dimensionType != null) return dimensionType.height();
        return dimension == NETHER || dimension == END ? 256 : 384;
    }

    @Override
    public int getMaxY() {
        return getMinY() + getHeight() - 1;
    }

    public WorldBorder getWorldBorder() {
        return worldBorder;
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public net.minecraft.world.DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Inhabited time is fixed at zero and moon brightness at full, where Minecraft takes both
        // from the chunk and the moon phase.
        return new net.minecraft.world.DifficultyInstance(getDifficulty(), getDayTime(), 0L, 1.0F);
    }

    // ---- time and weather ----

    @Override
    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    public @Nullable ClockManager clockManager() {
        return null;
    }

    // Total ticks of the overworld clock (the level's day time when no clock is kept).
    public long getOverworldClockTime() {
        ClockManager manager = clockManager();
        if (manager != null) {
            try {
                return manager.getTotalTicks(registryAccess.lookupOrThrow(Registries.WORLD_CLOCK)
                        .getOrThrow(WorldClocks.OVERWORLD));
            } catch (RuntimeException ignored) {
                // No overworld clock registered: fall back to the level's own day time.
            }
        }
        return getDayTime();
    }

    // One tick of the level's clocks; the server calls it.
    public void tickTime() {
        this.gameTime++;
        this.dayTime++;
    }

    public boolean isRaining() {
        return rainLevel > 0.2F;
    }

    public boolean isThundering() {
        return isRaining() && thunderLevel > 0.9F;
    }

    public float getRainLevel(float partialTick) {
        // partialTick is ignored, so there is no interpolation between the previous and current
        // level as in Minecraft.
        return rainLevel;
    }

    public void setRainLevel(float rainLevel) {
        this.rainLevel = Math.max(0.0F, Math.min(1.0F, rainLevel));
    }

    public float getThunderLevel(float partialTick) {
        // Unlike Minecraft, this is not scaled by the rain level, and partialTick is ignored.
        return thunderLevel;
    }

    public void setThunderLevel(float thunderLevel) {
        this.thunderLevel = Math.max(0.0F, Math.min(1.0F, thunderLevel));
    }

    public boolean isRainingAt(BlockPos pos) {
        // Biome precipitation and the height map are not consulted as they are in Minecraft.
        return isRaining() && canSeeSky(pos);
    }

    public boolean isDarkOutside() {
        long t = dayTime % 24000L;
        return t >= 13000L && t < 23000L;
    }

    // ---- blocks ----

    private static long column(int x, int z) {
        return ChunkPos.asLong(x, z);
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        NavigableMap<Integer, BlockState> col = columns.get(column(pos.getX(), pos.getZ()));
        BlockState state = col == null ? null : col.get(pos.getY());
        // Unset positions give air at every height, while Minecraft returns void air outside the
        // build height.
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    // Non-air states of one column between minY and maxY (inclusive), keyed by y.
    public NavigableMap<Integer, BlockState> columnStates(int x, int z, int minY, int maxY) {
        NavigableMap<Integer, BlockState> col = columns.get(column(x, z));
        return col == null ? new TreeMap<>() : col.subMap(minY, true, maxY, true);
    }

    @Override
    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return setBlock(pos, state, flags, 512);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (isOutsideBuildHeight(pos.getY())) return false;
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        long key = column(pos.getX(), pos.getZ());
        if (state.isAir()) {
            NavigableMap<Integer, BlockState> col = columns.get(key);
            if (col != null) col.remove(pos.getY());
        } else {
            columns.computeIfAbsent(key, k -> new TreeMap<>()).put(pos.getY(), state);
        }
        if (old.getBlock() != state.getBlock()) {
            BlockEntity oldBe = getBlockEntity(pos);
            if (oldBe != null && !isClientSide && (flags & Block.UPDATE_MOVE_BY_PISTON) == 0) {
                oldBe.preRemoveSideEffects(pos, old);
            }
            removeBlockEntity(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity be = entityBlock.newBlockEntity(pos.immutable(), state);
                if (be != null) setBlockEntity(be);
            }
            if (recursionLeft > 0) state.onPlace(this, pos, old, false);
        } else {
            BlockEntity be = getBlockEntity(pos);
            if (be != null) be.setBlockState(state);
        }
        onBlockStateChange(pos, old, state);
        if (recursionLeft > 0 && updateDepth < 64) {
            updateDepth++;
            try {
                if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
                    for (Direction d : Direction.values()) {
                        BlockPos n = pos.relative(d);
                        getBlockState(n).handleNeighborChanged(this, n, state.getBlock(), null, false);
                    }
                }
                if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0) {
                    for (Direction d : Direction.values()) {
                        BlockPos n = pos.relative(d);
                        BlockState ns = getBlockState(n);
                        if (ns.isAir()) continue;
                        BlockState updated = ns.updateShape(this, this, n, d.getOpposite(), pos, state, random);
                        if (updated != ns) setBlock(n, updated, flags & ~Block.UPDATE_NEIGHBORS, recursionLeft - 1);
                    }
                }
            } finally {
                updateDepth--;
            }
        }
        return true;
    }

    // Called for each changed state (the server level keeps its points of interest in step).
    public void onBlockStateChange(BlockPos pos, BlockState old, BlockState state) {
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    @Override
    public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
        FluidState fluid = getFluidState(pos);
        // movedByPiston is ignored, while Minecraft adds the piston-move flag when it is true.
        return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL);
    }

    @Override
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker) {
        return destroyBlock(pos, dropBlock, breaker, 512);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker, int recursionLeft) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) return false;
        // This is sent for fire blocks too, and no block-destroy game event follows. Minecraft
        // skips this event for fire and emits that game event.
        levelEvent(2001, pos, Block.getId(state));
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos), breaker, ItemStack.EMPTY);
        }
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
    }

    // ---- block entities ----

    @Override
    public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
        Map<Integer, BlockEntity> col = blockEntities.get(column(pos.getX(), pos.getZ()));
        return col == null ? null : col.get(pos.getY());
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        blockEntity.setLevel(this);
        blockEntity.clearRemoved();
        // Any height is accepted, while Minecraft ignores block entities outside the build height.
        blockEntities.computeIfAbsent(column(pos.getX(), pos.getZ()), k -> new HashMap<>()).put(pos.getY(), blockEntity);
    }

    public void removeBlockEntity(BlockPos pos) {
        Map<Integer, BlockEntity> col = blockEntities.get(column(pos.getX(), pos.getZ()));
        if (col == null) return;
        BlockEntity be = col.remove(pos.getY());
        if (be != null) be.setRemoved();
    }

    public List<BlockEntity> blockEntityList() {
        List<BlockEntity> out = new ArrayList<>();
        for (Map<Integer, BlockEntity> col : blockEntities.values()) out.addAll(col.values());
        return out;
    }

    /**
     * The body is empty here, while Minecraft's client and server levels pass the change on to
     * rendering or to watching players.
     */
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    public void destroyBlockProgress(int breakerId, BlockPos pos, int progress) {
    }

    // ---- chunks and heights ----

    @Override
    public @Nullable ChunkAccess getChunk(int x, int z, ChunkStatus status, boolean create) {
        // status and create are ignored: a bare chunk is made on first request and then kept.
        // Minecraft can return null for an unloaded chunk when create is false.
        return chunks.computeIfAbsent(ChunkPos.asLong(x, z), k -> new LevelChunk(this, new ChunkPos(x, z)));
    }

    public LevelChunk getChunkAt(BlockPos pos) {
        return (LevelChunk) getChunk(pos.getX() >> 4, pos.getZ() >> 4, ChunkStatus.FULL, true);
    }

    public boolean isLoaded(BlockPos pos) {
        // Every position counts as loaded, even outside the build height.
        return true;
    }

    @Override
    public int getHeight(Heightmap.Types type, int x, int z) {
        NavigableMap<Integer, BlockState> col = columns.get(column(x, z));
        if (col != null) {
            for (Map.Entry<Integer, BlockState> e : col.descendingMap().entrySet()) {
                BlockState s = e.getValue();
                boolean counts = switch (type) {
                    case MOTION_BLOCKING -> s.blocksMotion() || !s.getFluidState().isEmpty();
                    case MOTION_BLOCKING_NO_LEAVES -> (s.blocksMotion() || !s.getFluidState().isEmpty())
                            && !(s.getBlock() instanceof net.minecraft.world.level.block.LeavesBlock);
                    case OCEAN_FLOOR, OCEAN_FLOOR_WG -> s.blocksMotion();
                    default -> !s.isAir();
                };
                if (counts) return e.getKey() + 1;
            }
        }
        return getMinY();
    }

    public void setBiome(BlockPos pos, ResourceKey<Biome> biome) {
        biomes.put(column(pos.getX(), pos.getZ()), biome);
    }

    @Override
    public Holder<Biome> getBiome(BlockPos pos) {
        // There is one biome per column, with y ignored and plains where none was set. Minecraft
        // varies biomes in three dimensions.
        return registryAccess.lookupOrThrow(Registries.BIOME).getOrThrow(biomes.getOrDefault(column(pos.getX(), pos.getZ()), Biomes.PLAINS));
    }

    // ---- light ----

    @Override
    public boolean canSeeSky(BlockPos pos) {
        NavigableMap<Integer, BlockState> col = columns.get(column(pos.getX(), pos.getZ()));
        // Any occluding or fluid-holding block at or above pos hides the sky, while Minecraft asks
        // whether sky light there is full.
        if (col == null) return true;
        for (BlockState s : col.tailMap(pos.getY(), true).values()) {
            if (s.canOcclude() || !s.getFluidState().isEmpty()) return false;
        }
        return true;
    }

    // Sky light: 15 under open sky where the dimension has one. Block light: the brightest emitter, less one per block.
    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // There is no light engine here: sky light is only 15 or 0, and block light passes through
        // every block. Minecraft dims sky light under cover and stops light at opaque blocks.
        if (layer == LightLayer.SKY) {
            boolean hasSky = dimensionType == null ? dimension == OVERWORLD : dimensionType.hasSkyLight();
            return hasSky && canSeeSky(pos) ? 15 : 0;
        }
        int best = 0;
        for (int dx = -14; dx <= 14; dx++) {
            for (int dz = -14; dz <= 14; dz++) {
                int reach = 14 - Math.abs(dx) - Math.abs(dz);
                if (reach < 0) continue;
                for (Map.Entry<Integer, BlockState> e : columnStates(pos.getX() + dx, pos.getZ() + dz,
                        pos.getY() - reach, pos.getY() + reach).entrySet()) {
                    int emission = e.getValue().getLightEmission();
                    if (emission <= 0) continue;
                    int dist = Math.abs(dx) + Math.abs(dz) + Math.abs(e.getKey() - pos.getY());
                    best = Math.max(best, emission - dist);
                }
            }
        }
        return best;
    }

    @Override
    public int getRawBrightness(BlockPos pos, int skyDarkening) {
        return Math.max(getBrightness(LightLayer.SKY, pos) - skyDarkening, getBrightness(LightLayer.BLOCK, pos));
    }

    // ---- ray ----

    @Override
    public BlockHitResult clip(ClipContext context) {
        // The segment is sampled every 0.05 blocks, whole blocks are treated as hit, and one face
        // is reported for every hit. Blocks holding fluid never count as block hits. Minecraft
        // walks each crossed block exactly against real shapes.
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 delta = to.subtract(from);
        double length = delta.length();
        Direction face = Direction.getApproximateNearest(-delta.x, -delta.y, -delta.z);
        int steps = Math.max(1, (int) Math.ceil(length / 0.05));
        BlockPos last = null;
        for (int i = 0; i <= steps; i++) {
            Vec3 p = from.add(delta.scale((double) i / steps));
            BlockPos pos = new BlockPos((int) Math.floor(p.x), (int) Math.floor(p.y), (int) Math.floor(p.z));
            if (pos.equals(last)) continue;
            last = pos;
            BlockState state = getBlockState(pos);
            boolean blockHit = !state.isAir() && state.getFluidState().isEmpty()
                    && (context.blockMode() != ClipContext.Block.COLLIDER || state.blocksMotion());
            if (blockHit || context.fluidMode().canPick(getFluidState(pos))) {
                return new BlockHitResult(p, face, pos, false);
            }
        }
        return BlockHitResult.miss(to, face, new BlockPos((int) Math.floor(to.x), (int) Math.floor(to.y), (int) Math.floor(to.z)));
    }

    // ---- entities ----

    @Override
    public boolean addFreshEntity(Entity entity) {
        // Returns true even for an entity already present, while Minecraft refuses a duplicate and
        // returns false.
        if (!entities.contains(entity)) {
            entities.add(entity);
            entity.onAddedToLevel();
        }
        return true;
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public Iterable<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return new ArrayList<>(entities);
    }

    @Override
    public List<? extends Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && !e.isRemoved()) out.add(p);
        }
        return out;
    }

    @Override
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (e != except && e.getBoundingBox().intersects(box) && predicate.test(e)) out.add(e);
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (Entity e : getAllEntities()) {
            if (type.isInstance(e)) {
                T t = type.cast(e);
                if (e.getBoundingBox().intersects(box) && predicate.test(t)) out.add(t);
            }
        }
        return out;
    }

    public @Nullable Player getNearestPlayer(double x, double y, double z, double maxDistance,
                                             @Nullable Predicate<Entity> predicate) {
        Player best = null;
        double bestDist = Double.MAX_VALUE;
        for (Player p : players()) {
            if (predicate != null && !predicate.test(p)) continue;
            double d = p.distanceToSqr(x, y, z);
            if ((maxDistance < 0 || d < maxDistance * maxDistance) && d < bestDist) {
                best = p;
                bestDist = d;
            }
        }
        return best;
    }

    public @Nullable Player getNearestPlayer(Entity entity, double maxDistance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), maxDistance, null);
    }

    public boolean hasNearbyAlivePlayer(double x, double y, double z, double range) {
        for (Player p : players()) {
            // A negative range matches no player here, while in Minecraft it matches players at
            // any distance.
            if (p.isAlive() && !p.isSpectator() && p.distanceToSqr(x, y, z) < range * range) return true;
        }
        return false;
    }

    @Override
    public boolean noCollision(Entity entity) {
        AABB box = entity.getBoundingBox();
        // Only full cells are checked: any motion-blocking block the box reaches counts. Unlike
        // Minecraft, collision shapes, entities and the world border are not checked.
        for (int x = (int) Math.floor(box.minX); x < Math.ceil(box.maxX); x++) {
            for (int y = (int) Math.floor(box.minY); y < Math.ceil(box.maxY); y++) {
                for (int z = (int) Math.floor(box.minZ); z < Math.ceil(box.maxZ); z++) {
                    if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) return false;
                }
            }
        }
        return true;
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        recorded.add(new Recorded("entity_event", entity, entity.getX(), entity.getY(), entity.getZ(), event));
    }

    // ---- sounds, particles, events (recorded) ----

    @Override
    public void levelEvent(@Nullable Entity source, int type, BlockPos pos, int data) {
        recorded.add(new Recorded("level_event", type, pos.getX(), pos.getY(), pos.getZ(), data));
    }

    @Override
    public void playSound(@Nullable Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
                          float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source,
                          float volume, float pitch) {
        recorded.add(new Recorded("sound", sound, x, y, z, 0));
    }

    public void playSound(@Nullable Entity except, double x, double y, double z, Holder<SoundEvent> sound,
                          SoundSource source, float volume, float pitch) {
        playSound(except, x, y, z, sound.value(), source, volume, pitch);
    }

    public void playSound(@Nullable Entity except, BlockPos pos, Holder<SoundEvent> sound, SoundSource source,
                          float volume, float pitch) {
        playSound(except, pos, sound.value(), source, volume, pitch);
    }

    public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume,
                               float pitch, boolean distanceDelay) {
    }

    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {
        recorded.add(new Recorded("game_event", event, pos.getX(), pos.getY(), pos.getZ(), 0));
    }

    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, Vec3 pos) {
        recorded.add(new Recorded("game_event", event, pos.x, pos.y, pos.z, 0));
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        recorded.add(new Recorded("particle", particle, x, y, z, 0));
    }

    // The blast itself is not simulated; it is recorded with its radius.
    public void explode(@Nullable Entity source, net.minecraft.world.damagesource.@Nullable DamageSource damageSource,
                        @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius,
                        boolean fire, ExplosionInteraction interaction) {
        recorded.add(new Recorded("explosion", interaction, x, y, z, Math.round(radius)));
    }

    /**
     * Only MOB exists, while Minecraft also defines NONE, BLOCK, TNT and TRIGGER.
     */
    public enum ExplosionInteraction {
        MOB
    }
}
