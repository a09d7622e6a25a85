// Stand-in for Minecraft: net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
    public final GoalSelector goalSelector;
    public final GoalSelector targetSelector;
    protected LookControl lookControl;
    protected MoveControl moveControl;
    protected JumpControl jumpControl;
    protected PathNavigation navigation;
    private final Sensing sensing;
    private LivingEntity target;
    private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
    private final Map<PathType, Float> pathfindingMalus = new HashMap<>();
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean aggressive;
    private EntitySpawnReason spawnReason;
    public int ambientSoundTime;
    protected int xpReward;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.goalSelector = new GoalSelector();
        this.targetSelector = new GoalSelector();
        this.lookControl = new LookControl(this);
        this.moveControl = new MoveControl(this);
        this.jumpControl = new JumpControl(this);
        this.navigation = createNavigation(level);
        this.sensing = new Sensing(this);
        if (level != null && !level.isClientSide()) {
            registerGoals();
        }
    }

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    protected void registerGoals() { }
    protected PathNavigation createNavigation(Level level) { return new GroundPathNavigation(this, level); }

    public LookControl getLookControl() { return lookControl; }
    public MoveControl getMoveControl() { return moveControl; }
    public JumpControl getJumpControl() { return jumpControl; }
    public PathNavigation getNavigation() { return navigation; }
    public Sensing getSensing() { return sensing; }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    /**
     * Always true in this stub; Minecraft returns false for ghasts.
     */
    public boolean canAttackType(EntityType<?> type) { return true; }
    public boolean isAggressive() { return aggressive; }
    public void setAggressive(boolean aggressive) { this.aggressive = aggressive; }
    public boolean isNoAi() { return noAi; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    public boolean canPickUpLoot() { return canPickUpLoot; }
    public void setCanPickUpLoot(boolean canPickUpLoot) { this.canPickUpLoot = canPickUpLoot; }
    public boolean isPersistenceRequired() { return persistenceRequired; }
    public void setPersistenceRequired() { persistenceRequired = true; }
    public boolean requiresCustomPersistence() { return isPassenger(); }
    public boolean removeWhenFarAway(double distanceSqr) { return true; }
    public EntitySpawnReason getSpawnType() { return spawnReason; }
    public void setSpawnType(EntitySpawnReason reason) { this.spawnReason = reason; }
    public float getPathfindingMalus(PathType type) { return pathfindingMalus.getOrDefault(type, 0.0F); }
    public void setPathfindingMalus(PathType type, float malus) { pathfindingMalus.put(type, malus); }
    public int getMaxHeadYRot() { return 75; }
    public int getMaxHeadXRot() { return 40; }

    /**
     * Only records the reason; unlike Minecraft, no random follow-range bonus or left-handedness
     * is rolled.
     */
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason, SpawnGroupData groupData) {
        this.spawnReason = reason;
        return groupData;
    }

    // interaction
    public final InteractionResult interact(Player player, InteractionHand hand) {
        // Goes straight to mobInteract; Minecraft's interact first handles leads and other shared
        // interactions.
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    // equipment and drops
    public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
    public void setGuaranteedDrop(EquipmentSlot slot) { dropChances.put(slot, 2.0F); }
    public float getDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }

    public ItemStack equipItemIfPossible(ServerLevel level, ItemStack stack) {
        EquipmentSlot slot = getEquipmentSlotForItem(stack);
        ItemStack current = getItemBySlot(slot);
        // Only fills empty slots and drops nothing, unlike Minecraft, which compares against the
        // current item, may drop it and marks the new item as a guaranteed drop.
        if (canReplaceCurrentItem(stack, current, slot) && canHoldItem(stack)) {
            ItemStack equipped = stack.copyWithCount(1);
            setItemSlot(slot, equipped);
            setPersistenceRequired();
            return equipped;
        }
        return ItemStack.EMPTY;
    }

    protected boolean canReplaceCurrentItem(ItemStack newItem, ItemStack currentItem, EquipmentSlot slot) {
        return currentItem.isEmpty();
    }

    public boolean canHoldItem(ItemStack stack) { return true; }
    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) { return canHoldItem(stack); }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
        super.dropCustomDeathLoot(level, source, killedByPlayer);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = getItemBySlot(slot);
            float chance = getDropChance(slot);
            // Ignores killedByPlayer, so non-guaranteed items can drop on any death; Minecraft
            // needs a player kill or a chance above 1, skips items with vanishing and randomly
            // damages non-guaranteed drops.
            if (!stack.isEmpty() && chance > 0.0F && (chance > 1.0F || random.nextFloat() < chance)) {
                spawnAtLocation(level, stack);
                setItemSlot(slot, ItemStack.EMPTY);
            }
        }
    }

    @Override
    protected int getBaseExperienceReward(ServerLevel level) { return xpReward; }

    // combat
    public boolean doHurtTarget(ServerLevel level, Entity target) {
        // Deals attribute damage only; Minecraft also applies knockback and enchantment effects.
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        boolean hurt = target.hurtServer(level, damageSources().mobAttack(this), damage);
        if (hurt) {
            setLastHurtMob(target);
        }
        return hurt;
    }

    protected AABB getAttackBoundingBox() { return getBoundingBox().inflate(0.8, 0.0, 0.8); }

    public boolean isWithinMeleeAttackRange(LivingEntity target) {
        return getAttackBoundingBox().intersects(target.getBoundingBox());
    }

    // sounds
    protected SoundEvent getAmbientSound() { return null; }
    public int getAmbientSoundInterval() { return 80; }
    public void playAmbientSound() {
        SoundEvent sound = getAmbientSound();
        if (sound != null) {
            playSound(sound, 1.0F, getVoicePitch());
        }
    }

    // ticking
    @Override
    protected void serverAiStep() {
        if (noAi) {
            return;
        }
        sensing.tick();
        targetSelector.tick();
        goalSelector.tick();
        navigation.tick();
        customServerAiStep((ServerLevel) level());
        moveControl.tick();
        lookControl.tick();
        jumpControl.tick();
    }

    protected void customServerAiStep(ServerLevel level) { }

    // Loot pickup: a mob that may pick up loot equips the items lying within a block of it.
    @Override
    public void aiStep() {
        super.aiStep();
        // Unlike Minecraft, no mobGriefing game rule check happens here.
        if (level() instanceof ServerLevel serverLevel && canPickUpLoot() && isAlive()) {
            for (ItemEntity item : serverLevel.getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0, 0.0, 1.0),
                    e -> !e.isRemoved() && !e.getItem().isEmpty() && !e.hasPickUpDelay())) {
                if (wantsToPickUp(serverLevel, item.getItem())) {
                    pickUpItem(serverLevel, item);
                }
            }
        }
    }

    protected void pickUpItem(ServerLevel level, ItemEntity item) {
        ItemStack equipped = equipItemIfPossible(level, item.getItem().copy());
        if (!equipped.isEmpty()) {
            item.getItem().shrink(equipped.getCount());
            if (item.getItem().isEmpty()) {
                item.discard();
            }
        }
    }

    public void ate() { }

    public boolean isWithinRestriction() { return true; }
    public boolean isWithinRestriction(BlockPos pos) { return true; }
}
