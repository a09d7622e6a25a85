// Stand-in for Minecraft: net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.damagesource.DamageContainer;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.living.LivingShieldBlockEvent;
import net.neoforged.neoforge.event.entity.living.LivingExperienceDropEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean jumping;
    protected boolean dead;
    public int hurtTime;
    public int hurtDuration = 10;
    public int deathTime;
    public int invulnerableTime;
    public float yBodyRot;
    public float yHeadRot;
    public float xxa, yya, zza;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public boolean swinging;
    public InteractionHand swingingArm;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private Player lastHurtByPlayer;
    private LivingEntity lastHurtMob;
    private DamageSource lastDamageSource;
    private BlockPos sleepingPos;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
        this.health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder()
                .add(Attributes.MAX_HEALTH)
                .add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED)
                .add(Attributes.ARMOR)
                .add(Attributes.ARMOR_TOUGHNESS)
                .add(Attributes.MAX_ABSORPTION)
                .add(Attributes.STEP_HEIGHT)
                .add(Attributes.SCALE)
                .add(Attributes.GRAVITY)
                .add(Attributes.SAFE_FALL_DISTANCE)
                .add(Attributes.FALL_DAMAGE_MULTIPLIER)
                .add(Attributes.JUMP_STRENGTH)
                .add(Attributes.OXYGEN_BONUS)
                .add(Attributes.BURNING_TIME)
                .add(Attributes.EXPLOSION_KNOCKBACK_RESISTANCE)
                .add(Attributes.WATER_MOVEMENT_EFFICIENCY)
                .add(Attributes.MOVEMENT_EFFICIENCY)
                .add(Attributes.ATTACK_KNOCKBACK);
    }

    // attributes
    public AttributeMap getAttributes() { return attributes; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.getInstance(attribute); }
    public double getAttributeValue(Holder<Attribute> attribute) { return attributes.getValue(attribute); }
    public double getAttributeBaseValue(Holder<Attribute> attribute) { return attributes.getBaseValue(attribute); }
    public int getArmorValue() { return (int) Math.floor(attributes.hasAttribute(Attributes.ARMOR) ? getAttributeValue(Attributes.ARMOR) : 0); }

    // health
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    /**
     * Falls back to 20 when MAX_HEALTH isn't registered; Minecraft reads the attribute directly.
     */
    public float getMaxHealth() { return attributes.hasAttribute(Attributes.MAX_HEALTH) ? (float) getAttributeValue(Attributes.MAX_HEALTH) : 20.0F; }
    /**
     * No LivingHealEvent is posted first, so listeners can't change or stop the heal as they can
     * in NeoForge.
     */
    public void heal(float amount) { if (getHealth() > 0.0F) setHealth(getHealth() + amount); }
    public boolean isDeadOrDying() { return getHealth() <= 0.0F; }
    @Override
    public boolean isAlive() { return !isRemoved() && getHealth() > 0.0F; }
    public boolean isBaby() { return false; }
    /**
     * Always 1 here; Minecraft derives the scale from the SCALE attribute.
     */
    public float getScale() { return 1.0F; }

    // effects
    public Collection<MobEffectInstance> getActiveEffects() { return activeEffects.values(); }

    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect.value()); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect.value()); }
    /**
     * Always true here; Minecraft refuses some effects by entity type, and NeoForge posts
     * MobEffectEvent.Applicable.
     */
    public boolean canBeAffected(MobEffectInstance instance) { return true; }
    public boolean addEffect(MobEffectInstance instance) { return addEffect(instance, null); }

    public boolean addEffect(MobEffectInstance instance, Entity source) {
        if (!canBeAffected(instance)) {
            return false;
        }
        MobEffect effect = instance.getEffect().value();
        MobEffectInstance current = activeEffects.get(effect);
        if (current == null) {
            NeoForge.EVENT_BUS.post(new MobEffectEvent.Added(this, instance));
            activeEffects.put(effect, instance);
            effect.addAttributeModifiers(attributes, instance.getAmplifier());
            effect.onEffectAdded(this, instance.getAmplifier());
            return true;
        }
        if (current.update(instance)) {
            effect.removeAttributeModifiers(attributes);
            effect.addAttributeModifiers(attributes, current.getAmplifier());
            return true;
        }
        return false;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        MobEffectInstance current = getEffect(effect);
        if (current == null || NeoForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect, current)).isCanceled()) {
            return false;
        }
        return removeEffectNoUpdate(effect) != null;
    }

    public MobEffectInstance removeEffectNoUpdate(Holder<MobEffect> effect) {
        MobEffectInstance removed = activeEffects.remove(effect.value());
        if (removed != null) {
            effect.value().removeAttributeModifiers(attributes);
        }
        return removed;
    }

    public boolean removeAllEffects() {
        if (activeEffects.isEmpty()) {
            return false;
        }
        boolean removed = false;
        for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
            removed |= removeEffect(instance.getEffect());
        }
        return removed;
    }

    protected void tickEffects() {
        Iterator<MobEffectInstance> it = activeEffects.values().iterator();
        while (it.hasNext()) {
            MobEffectInstance instance = it.next();
            if (level() instanceof ServerLevel serverLevel && instance.getEffect().value()
                    .shouldApplyEffectTickThisTick(instance.getDuration(), instance.getAmplifier())) {
                instance.getEffect().value().applyEffectTick(serverLevel, this, instance.getAmplifier());
            }
            if (!instance.tick()) {
                NeoForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                instance.getEffect().value().removeAttributeModifiers(attributes);
                it.remove();
            }
        }
    }

    // equipment
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack == null ? ItemStack.EMPTY : stack); }
    public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
    public ItemStack getOffhandItem() { return getItemBySlot(EquipmentSlot.OFFHAND); }

    public static EquipmentSlot slotFor(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(slotFor(hand)); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(slotFor(hand), stack); }

    public boolean isHolding(Item item) { return getMainHandItem().is(item) || getOffhandItem().is(item); }
    // The slot an item is worn in (its EQUIPPABLE component), else the main hand.
    public EquipmentSlot getEquipmentSlotForItem(ItemStack stack) {
        net.minecraft.world.item.equipment.Equippable equippable = stack.get(net.minecraft.core.component.DataComponents.EQUIPPABLE);
        return equippable != null ? equippable.slot() : EquipmentSlot.MAINHAND;
    }
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) { }
    public ItemStack getUseItem() { return useItem; }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public InteractionHand getUsedItemHand() { return usedItemHand; }
    public int getUseItemRemainingTicks() { return useItemRemaining; }

    /**
     * No LivingEntityUseItemEvent.Start is posted, so listeners can't change the duration or
     * cancel the use as in NeoForge.
     */
    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (stack.isEmpty() || isUsingItem()) {
            return;
        }
        usedItemHand = hand;
        useItem = stack;
        useItemRemaining = stack.getItem().getUseDuration(stack, this);
    }

    protected void updatingUsingItem() {
        if (isUsingItem() && --useItemRemaining <= 0 && !level().isClientSide()) {
            completeUsingItem();
        }
    }

    protected void completeUsingItem() {
        ItemStack used = useItem.copy();
        ItemStack result = useItem.getItem().finishUsingItem(useItem, level(), this);
        result = NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(this, used, useItemRemaining, result)).getResultStack();
        if (result != useItem) {
            setItemInHand(usedItemHand, result);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    // Blocking: an item that can block (a shield) is held in use.
    public boolean isBlocking() {
        // Blocks from the first tick of use; Minecraft waits a short delay before a shield blocks.
        return isUsingItem() && useItem.getItem().canPerformAction(useItem, ItemAbilities.SHIELD_BLOCK);
    }
    public void swing(InteractionHand hand) { swing(hand, false); }

    /**
     * Only sets the flags; updateSelf is ignored and, unlike Minecraft, the swing timer isn't
     * reset and the animation isn't sent to other players.
     */
    public void swing(InteractionHand hand, boolean updateSelf) {
        swinging = true;
        swingingArm = hand;
    }

    // combat
    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }

    public void setLastHurtByMob(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    public Player getLastHurtByPlayer() { return lastHurtByPlayer; }
    /**
     * memoryTime is ignored, so the player is remembered until replaced; Minecraft forgets them
     * after that many ticks.
     */
    public void setLastHurtByPlayer(Player player, int memoryTime) { lastHurtByPlayer = player; }
    public LivingEntity getLastHurtMob() { return lastHurtMob; }
    public void setLastHurtMob(Entity entity) { if (entity instanceof LivingEntity living) lastHurtMob = living; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }
    public LivingEntity getKillCredit() { return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob; }
    public boolean canAttack(LivingEntity target) { return !(target instanceof Player player && player.getAbilities().invulnerable); }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isRemoved() || (isInvulnerable() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY));
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        DamageContainer container = new DamageContainer(source, amount);
        if (NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, container)).isCanceled()) {
            return false;
        }
        if (container.getNewDamage() > 0.0F && isBlocking()) {
            // A raised shield: LivingShieldBlockEvent decides the blocked share and the shield's wear.
            LivingShieldBlockEvent block = NeoForge.EVENT_BUS.post(new LivingShieldBlockEvent(this, container, true));
            if (block.getBlocked()) {
                container.setNewDamage(container.getNewDamage() - block.getBlockedDamage());
                useItem.hurtAndBreak((int) block.shieldDamage(), this, slotFor(usedItemHand));
            }
        }
        lastDamageSource = source;
        if (source.getEntity() instanceof Player player) {
            setLastHurtByPlayer(player, 100);
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            setLastHurtByMob(attacker);
            attacker.setLastHurtMob(this);
        }
        actuallyHurt(level, source, container.getNewDamage());
        hurtTime = hurtDuration;
        if (isDeadOrDying() && !checkTotemDeathProtection(source)) {
            die(source);
        }
        return true;
    }

    /**
     * Armor, enchantment, resistance and absorption reductions that Minecraft applies here are
     * skipped; health drops by the full amount.
     */
    protected void actuallyHurt(ServerLevel level, DamageSource source, float amount) {
        DamageContainer container = new DamageContainer(source, amount);
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, container)).getNewDamage();
        container.setNewDamage(damage);
        if (damage > 0.0F) {
            setHealth(getHealth() - damage);
        }
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, container));
    }

    /**
     * Always false here; Minecraft looks for a totem in either hand.
     */
    protected boolean checkTotemDeathProtection(DamageSource source) {
        return false;
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) {
            return;
        }
        if (NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source)).isCanceled()) {
            if (getHealth() <= 0.0F) {
                setHealth(1.0F);
            }
            return;
        }
        dead = true;
        if (level() instanceof ServerLevel serverLevel) {
            List<ItemEntity> drops = new ArrayList<>();
            captureDrops(drops);
            dropAllDeathLoot(serverLevel, source);
            captureDrops(null);
            if (!NeoForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops, lastHurtByPlayer != null)).isCanceled()) {
                drops.forEach(serverLevel::addFreshEntity);
            }
            dropExperience(serverLevel, source.getEntity());
        }
    }

    /**
     * Only custom loot here; Minecraft also rolls the loot table and drops equipment.
     */
    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        dropCustomDeathLoot(level, source, lastHurtByPlayer != null);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean killedByPlayer) {
    }

    protected int getBaseExperienceReward(ServerLevel level) { return 0; }

    protected void dropExperience(ServerLevel level, Entity killer) {
        int reward = getBaseExperienceReward(level);
        if (lastHurtByPlayer == null || reward <= 0) {
            return;
        }
        LivingExperienceDropEvent event = NeoForge.EVENT_BUS.post(new LivingExperienceDropEvent(this, lastHurtByPlayer, reward));
        if (!event.isCanceled()) {
            ExperienceOrb.award(level, position(), event.getDroppedExperience());
        }
    }

    /**
     * Unlike Minecraft, knockback resistance is ignored, no LivingKnockBackEvent is posted and no
     * upward push is added on the ground.
     */
    public void knockback(double strength, double x, double z) {
        Vec3 motion = getDeltaMovement();
        double len = Math.sqrt(x * x + z * z);
        if (len > 0) {
            setDeltaMovement(motion.x / 2.0 - x / len * strength, motion.y, motion.z / 2.0 - z / len * strength);
        }
    }

    /**
     * Only compares levels; Minecraft also traces a ray so blocks can hide the entity.
     */
    public boolean hasLineOfSight(Entity entity) { return entity != null && entity.level() == level(); }

    // sleeping
    public boolean isSleeping() { return sleepingPos != null; }
    public Optional<BlockPos> getSleepingPos() { return Optional.ofNullable(sleepingPos); }
    public void setSleepingPos(BlockPos pos) { sleepingPos = pos; }
    public void clearSleepingPos() { sleepingPos = null; }

    /**
     * Minecraft also puts the entity on the bed, stops its motion and marks the bed occupied; this
     * stub does none of that.
     */
    public void startSleeping(BlockPos pos) {
        setSleepingPos(pos);
        setPose(Pose.SLEEPING);
    }

    public void stopSleeping() {
        clearSleepingPos();
        setPose(Pose.STANDING);
    }

    // sounds
    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    /**
     * null here; Minecraft returns the generic death sound.
     */
    protected SoundEvent getDeathSound() { return null; }
    protected float getSoundVolume() { return 1.0F; }
    /**
     * No random variation here; Minecraft adds a small random spread.
     */
    public float getVoicePitch() { return isBaby() ? 1.5F : 1.0F; }

    @Override
    public float getYHeadRot() { return yHeadRot; }
    @Override
    public void setYHeadRot(float rot) { yHeadRot = rot; }
    public void setYBodyRot(float rot) { yBodyRot = rot; }

    // ticking
    public void setJumping(boolean jumping) { this.jumping = jumping; }
    public boolean isAffectedByFluids() { return true; }

    @Override
    public void tick() {
        super.tick();
        if (level() instanceof ServerLevel) {
            detectEquipmentUpdates();
        }
        aiStep();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        if (isDeadOrDying()) {
            tickDeath();
        }
    }

    // Equipment changed since the last tick: the attribute modifiers and enchantment effects of the old stack stop,
    // those of the new one start.
    private void detectEquipmentUpdates() {
        // No LivingEquipmentChangeEvent is posted and nothing is sent to clients, unlike NeoForge.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack last = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
            ItemStack current = getItemBySlot(slot);
            if (!ItemStack.matches(last, current)) {
                last.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) instance.removeModifier(modifier.id());
                });
                current.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).forEach(slot, (attribute, modifier) -> {
                    AttributeInstance instance = attributes.getInstance(attribute);
                    if (instance != null) instance.addOrUpdateTransientModifier(modifier);
                });
                EnchantmentHelper.stopLocationBasedEffects(last, this, slot);
                EnchantmentHelper.runLocationChangedEffects(current, this, slot);
                lastEquipment.put(slot, current.copy());
            }
        }
    }

    protected void tickDeath() {
        deathTime++;
        if (deathTime >= 20 && !isRemoved()) {
            remove(RemovalReason.KILLED);
        }
    }

    public void aiStep() {
        tickEffects();
        updatingUsingItem();
        if (!isDeadOrDying() && level() instanceof ServerLevel) {
            serverAiStep();
        }
        travel(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() { }

    /**
     * Outside water and lava nothing moves here; Minecraft also runs ground and air travel.
     */
    public void travel(Vec3 input) {
        boolean falling = getDeltaMovement().y <= 0.0;
        if (isInWater() && isAffectedByFluids()) {
            travelInWater(input, 0.08, falling, getY());
        } else if (isInLava() && isAffectedByFluids()) {
            travelInLava(input, 0.08, falling, getY());
        }
    }

    /**
     * Input, gravity and drag are ignored; only jumping adds 0.04 upward.
     */
    protected void travelInWater(Vec3 input, double baseGravity, boolean isFalling, double oldY) {
        if (jumping) {
            setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
        }
    }

    protected void travelInLava(Vec3 input, double baseGravity, boolean isFalling, double oldY) {
        if (jumping) {
            setDeltaMovement(getDeltaMovement().add(0.0, 0.04, 0.0));
        }
    }
}
