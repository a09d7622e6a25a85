// Stand-in for Minecraft: net.minecraft.world.entity.Entity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.Portal;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.util.RandomSource;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;

public abstract class Entity implements IAttachmentHolder {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private static DamageSources sharedDamageSources;

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public double xo, yo, zo;
    public double xOld, yOld, zOld;
    public float yRotO, xRotO;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean noPhysics;
    public double fallDistance;
    private boolean onGround;
    protected boolean wasTouchingWater;
    protected boolean wasInLava;
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Set<String> tags = new HashSet<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private boolean silent, invulnerable, shiftKeyDown, sprinting, swimming, invisible;
    private int remainingFireTicks;
    private int portalCooldown;
    private int portalTime;
    private boolean insidePortalThisTick;
    private Pose pose = Pose.STANDING;
    public Portal insidePortal;
    public BlockPos insidePortalPos;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        setPos(0, 0, 0);
    }

    // identity
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public String getStringUUID() { return uuid.toString(); }
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public RandomSource getRandom() { return random; }

    /**
     * This stub hands every entity one lazily built static DamageSources, while Minecraft takes it
     * from the entity's level.
     */
    public DamageSources damageSources() {
        if (sharedDamageSources == null) {
            sharedDamageSources = new DamageSources();
        }
        return sharedDamageSources;
    }

    // position
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public double getX(double scale) { return position.x + getBbWidth() * scale; }
    public double getY(double scale) { return position.y + getBbHeight() * scale; }
    public double getZ(double scale) { return position.z + getBbWidth() * scale; }
    public int getBlockX() { return blockPosition.getX(); }
    public int getBlockY() { return blockPosition.getY(); }
    public int getBlockZ() { return blockPosition.getZ(); }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return blockPosition; }
    /**
     * Minecraft picks the block actually supporting the feet, or looks a small offset below them.
     * This stub simply takes the block under blockPosition.
     */
    public BlockPos getOnPos() { return blockPosition.below(); }
    public double getEyeY() { return position.y + getEyeHeight(); }
    /**
     * Eye height and box size come only from the type here. Minecraft also varies them by pose and
     * scale.
     */
    public float getEyeHeight() { return type == null ? 0 : type.getEyeHeight(); }
    public Vec3 getEyePosition() { return new Vec3(getX(), getEyeY(), getZ()); }
    /**
     * The partial tick is ignored, so nothing is interpolated between the old and current position
     * as in Minecraft.
     */
    public Vec3 getEyePosition(float partialTick) { return getEyePosition(); }
    public float getBbWidth() { return type == null ? 0 : type.getWidth(); }
    public float getBbHeight() { return type == null ? 0 : type.getHeight(); }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
        double w = getBbWidth() / 2.0;
        this.bb = new AABB(x - w, y, z - w, x + w, y + getBbHeight(), z + w);
    }

    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.xo = this.xOld = x;
        this.yo = this.yOld = y;
        this.zo = this.zOld = z;
        setYRot(yRot);
        setXRot(xRot);
    }

    public void snapTo(double x, double y, double z) { snapTo(x, y, z, yRot, xRot); }
    public void snapTo(Vec3 pos) { snapTo(pos.x, pos.y, pos.z); }
    public void snapTo(BlockPos pos, float yRot, float xRot) { snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { snapTo(x, y, z, yRot, xRot); }
    public void moveTo(double x, double y, double z) { snapTo(x, y, z); }
    public void teleportTo(double x, double y, double z) { snapTo(x, y, z); }

    public AABB getBoundingBox() { return bb; }
    public void setBoundingBox(AABB bb) { this.bb = bb; }

    public float getYRot() { return yRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public float getXRot() { return xRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public float getYHeadRot() { return yRot; }
    public void setYHeadRot(float rot) { }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.apply(this);
        double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
        setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        setYHeadRot(getYRot());
    }

    public Vec3 getLookAngle() { return getViewVector(1.0F); }

    /**
     * As with the eye position, partialTick is unused here, while Minecraft interpolates pitch and
     * yaw from the previous tick.
     */
    public Vec3 getViewVector(float partialTick) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        double c = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * c, -Math.sin(pitch), Math.cos(yaw) * c);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { this.deltaMovement = v; }
    public void setDeltaMovement(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
    public void addDeltaMovement(Vec3 v) { this.deltaMovement = deltaMovement.add(v); }
    public void push(double x, double y, double z) { this.deltaMovement = deltaMovement.add(x, y, z); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.position()); }
    public float distanceTo(Entity e) { return (float) Math.sqrt(distanceToSqr(e)); }

    // state flags
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isInWater() { return wasTouchingWater; }
    public void setInWater(boolean inWater) { this.wasTouchingWater = inWater; }
    public boolean isInLava() { return wasInLava; }
    public void setInLava(boolean inLava) { this.wasInLava = inLava; }
    public boolean isInWaterOrRain() { return wasTouchingWater || level().isRainingAt(blockPosition()); }
    /**
     * Minecraft's isUnderWater checks whether the eyes are in water, and its isCrouching checks
     * for the crouching pose. Here both just read the stored flags.
     */
    public boolean isUnderWater() { return wasTouchingWater; }
    public boolean isInLiquid() { return wasTouchingWater || wasInLava; }
    public boolean isSilent() { return silent; }
    public void setSilent(boolean silent) { this.silent = silent; }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public boolean isCrouching() { return shiftKeyDown; }
    public boolean isSteppingCarefully() { return shiftKeyDown; }
    public boolean isSprinting() { return sprinting; }
    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
    public boolean isSwimming() { return swimming; }
    public void setSwimming(boolean swimming) { this.swimming = swimming; }
    public Pose getPose() { return pose; }
    public void setPose(Pose pose) { this.pose = pose; }
    public boolean hasPose(Pose pose) { return this.pose == pose; }
    public boolean isAlliedTo(Entity other) { return false; }
    public boolean isPickable() { return false; }
    public net.minecraft.world.InteractionResult interact(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) { return net.minecraft.world.InteractionResult.PASS; }
    public boolean isAttackable() { return true; }
    public boolean isSpectator() { return false; }

    // fire
    public boolean fireImmune() { return type != null && type.fireImmune(); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }
    public boolean isOnFire() { return remainingFireTicks > 0 && !fireImmune(); }
    public void igniteForSeconds(float seconds) { igniteForTicks(Math.round(seconds * 20)); }
    public void igniteForTicks(int ticks) { if (remainingFireTicks < ticks) remainingFireTicks = ticks; }
    public void clearFire() { remainingFireTicks = 0; }

    // names
    public Component getName() { return getTypeName(); }
    protected Component getTypeName() { return type == null ? Component.literal("entity") : type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public String getPlainTextName() { return getName().getString(); }
    public String getScoreboardName() { return getStringUUID(); }

    // sound
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (!silent && level != null) {
            level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
        }
    }
    public void playSound(SoundEvent sound) { playSound(sound, 1.0F, 1.0F); }
    protected void playStepSound(BlockPos pos, BlockState state) { }
    public void sendSystemMessage(Component message) { }

    // lifecycle
    public boolean isAlive() { return !isRemoved(); }
    public boolean isRemoved() { return removalReason != null; }
    public RemovalReason getRemovalReason() { return removalReason; }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) {
        if (removalReason != null) {
            return;
        }
        removalReason = reason;
        ejectPassengers();
        stopRiding();
        if (level != null) {
            level.removeEntity(this);
        }
        onRemovedFromLevel();
    }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }
    public void onAddedToLevel() { }
    public void onRemovedFromLevel() { }
    public void checkDespawn() { }

    public abstract boolean hurtServer(ServerLevel level, DamageSource source, float amount);

    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public void tick() { baseTick(); }

    /**
     * Minecraft's baseTick also updates the water and lava state and burns or extinguishes the
     * entity. None of that happens in this stub.
     */
    public void baseTick() {
        xOld = xo = getX();
        yOld = yo = getY();
        zOld = zo = getZ();
        yRotO = yRot;
        xRotO = xRot;
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
        if (portalCooldown > 0) {
            portalCooldown--;
        }
        tickCount++;
        handlePortal();
        checkInsideBlocks();
    }

    // Each block the box is in gets entityInside (a portal block marks the entity as inside it).
    protected void checkInsideBlocks() {
        if (level == null) {
            return;
        }
        AABB box = getBoundingBox();
        for (BlockPos pos : BlockPos.betweenClosed(BlockPos.containing(box.minX + 1.0E-7, box.minY + 1.0E-7, box.minZ + 1.0E-7),
                BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7))) {
            // Passing InsideBlockEffectApplier.NOOP drops any effect a block hands to the applier,
            // while Minecraft applies those effects to the entity.
            level.getBlockState(pos).entityInside(level, pos.immutable(), this, InsideBlockEffectApplier.NOOP, true);
        }
    }

    // Inside a portal for its transition time: the portal's destination, if any, takes the entity there.
    protected void handlePortal() {
        if (insidePortal == null || !(level instanceof ServerLevel serverLevel)) {
            return;
        }
        // Leaving the portal for one tick wipes all progress here, while Minecraft's portal
        // processor only counts the time down gradually.
        if (!insidePortalThisTick) {
            insidePortal = null;
            portalTime = 0;
            return;
        }
        insidePortalThisTick = false;
        if (portalTime++ < insidePortal.getPortalTransitionTime(serverLevel, this)) {
            return;
        }
        net.minecraft.world.level.portal.TeleportTransition transition = insidePortal.getPortalDestination(serverLevel, this, insidePortalPos);
        insidePortal = null;
        portalTime = 0;
        if (transition != null) {
            setPortalCooldown();
            teleport(transition);
        }
    }

    // Moves the entity to the transition's level and position (changing level when it differs).
    public Entity teleport(net.minecraft.world.level.portal.TeleportTransition transition) {
        ServerLevel target = transition.newLevel();
        // A change of level moves this same object. Minecraft instead builds a new entity of the
        // same type in the target level and removes the old one.
        if (target != level) {
            level.removeEntity(this);
            setLevel(target);
            target.addFreshEntity(this);
        }
        setPos(transition.position());
        setYRot(transition.yRot());
        setXRot(transition.xRot());
        transition.postTeleportTransition().onTransition(this);
        return this;
    }

    // data
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    public Set<String> getTags() { return tags; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public boolean removeTag(String tag) { return tags.remove(tag); }

    @Override
    public boolean hasData(AttachmentType<?> type) { return attachments.containsKey(type); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        Object value = attachments.get(type);
        if (value == null) {
            value = type.createDefault(this);
            attachments.put(type, value);
        }
        return (T) value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Optional<T> getExistingData(AttachmentType<T> type) { return Optional.ofNullable((T) attachments.get(type)); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T setData(AttachmentType<T> type, T data) { return (T) attachments.put(type, data); }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T removeData(AttachmentType<T> type) { return (T) attachments.remove(type); }

    @Override
    public Map<AttachmentType<?>, Object> attachmentMap() { return attachments; }

    // riding
    public List<Entity> getPassengers() { return passengers; }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public Entity getControllingPassenger() { return null; }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public Entity getVehicle() { return vehicle; }
    public boolean isPassenger() { return vehicle != null; }
    public Entity getRootVehicle() { return vehicle == null ? this : vehicle.getRootVehicle(); }

    /**
     * Only self and null are refused here. Minecraft also checks whether the vehicle accepts the
     * passenger and refuses loops in the riding chain.
     */
    public boolean startRiding(Entity target) {
        if (target == this || target == null) {
            return false;
        }
        stopRiding();
        vehicle = target;
        target.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.stopRiding();
        }
    }

    // portals
    public boolean canUsePortal(boolean allowPassengers) { return (allowPassengers || !isPassenger()) && isAlive(); }
    public void setAsInsidePortal(Portal portal, BlockPos pos) {
        if (portalCooldown <= 0) {
            insidePortal = portal;
            insidePortalPos = pos;
            insidePortalThisTick = true;
        }
    }
    public boolean isOnPortalCooldown() { return portalCooldown > 0; }
    public void setPortalCooldown() { portalCooldown = 300; }
    public void setPortalCooldown(int ticks) { portalCooldown = ticks; }
    public int getPortalCooldown() { return portalCooldown; }

    // drops (captured into a list while a death's drops are collected, as NeoForge does)
    private List<ItemEntity> capturedDrops;

    public List<ItemEntity> captureDrops(List<ItemEntity> drops) {
        List<ItemEntity> previous = capturedDrops;
        capturedDrops = drops;
        return previous;
    }

    public List<ItemEntity> captureDrops() { return capturedDrops; }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) { return spawnAtLocation(level, stack, 0.0F); }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack, float yOffset) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        if (capturedDrops != null) {
            capturedDrops.add(item);
        } else {
            level.addFreshEntity(item);
        }
        return item;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + " @ " + position + "]";
    }

    public enum RemovalReason {
        KILLED,
        DISCARDED,
        UNLOADED_TO_CHUNK,
        UNLOADED_WITH_PLAYER,
        CHANGED_DIMENSION
    }
}
