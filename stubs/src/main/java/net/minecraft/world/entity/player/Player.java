// Stand-in for Minecraft: net.minecraft.world.entity.player.Player.
package net.minecraft.world.entity.player;

import com.mojang.datafixers.util.Either;
import java.util.OptionalInt;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.NameAndId;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.util.Unit;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Player extends LivingEntity {
    private final NameAndId profile;
    private final Inventory inventory = new Inventory(this);
    protected FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    public int experienceLevel;
    public int totalExperience;
    public float experienceProgress;
    protected int enchantmentSeed;
    private int sleepCounter;

    public Player(Level level, NameAndId profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        if (profile != null) {
            setUUID(profile.id());
        }
        this.inventoryMenu = new InventoryMenu(inventory, level == null || !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes()
                .add(Attributes.ATTACK_DAMAGE, 1.0)
                .add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED)
                .add(Attributes.LUCK)
                .add(Attributes.BLOCK_INTERACTION_RANGE, 4.5)
                .add(Attributes.ENTITY_INTERACTION_RANGE, 3.0);
    }

    // identity
    public NameAndId nameAndId() { return profile; }
    @Override
    public Component getName() { return Component.literal(profile == null ? "Player" : profile.name()); }
    @Override
    public String getScoreboardName() { return profile == null ? getStringUUID() : profile.name(); }
    @Override
    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    // state
    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }
    public Abilities getAbilities() { return abilities; }
    // Sends the abilities to the client in the game; nothing to send here.
    public void onUpdateAbilities() { }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public boolean isCreative() { return abilities.instabuild; }
    /**
     * Spectator mode is never reported here, and creative is read from the instabuild ability. In
     * vanilla both come from the player's game mode.
     */
    @Override
    public boolean isSpectator() { return false; }
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }
    public boolean mayFly() { return abilities.mayfly; }
    public boolean isSecondaryUseActive() { return isShiftKeyDown(); }
    public boolean isLocalPlayer() { return false; }
    public double blockInteractionRange() { return getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE); }
    public double entityInteractionRange() { return getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE); }
    public boolean canInteractWithBlock(BlockPos pos, double buffer) {
        double range = blockInteractionRange() + buffer;
        return new AABB(pos).distanceToSqr(getEyePosition()) < range * range;
    }
    @Override
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Only the invulnerable ability is checked here. Vanilla also exempts drowning, fall, fire
        // and freeze damage when their game rules are off.
        return super.isInvulnerableTo(level, source) || (abilities.invulnerable && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY));
    }

    public boolean hasCorrectToolForDrops(BlockState state) {
        ItemStack tool = getMainHandItem();
        return !state.requiresCorrectToolForDrops() || (!tool.isEmpty() && tool.getItem().isCorrectToolForDrops(tool, state));
    }

    public int getEnchantmentSeed() { return enchantmentSeed; }
    public int getSleepTimer() { return sleepCounter; }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot == EquipmentSlot.MAINHAND) {
            inventory.setSelectedItem(stack == null ? ItemStack.EMPTY : stack);
        } else {
            super.setItemSlot(slot, stack);
        }
    }

    // stats and abilities (the server player records them)
    public void awardStat(Identifier stat) { }
    public void awardStat(Stat<?> stat) { }
    public void awardStat(Stat<?> stat, int amount) { }

    // messages and menus (the server player keeps what is sent)
    // A right click on an entity: EntityInteract first (a cancelled event gives its result), then the entity.
    public net.minecraft.world.InteractionResult interactOn(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        // This stops at entity.interact. Vanilla moves a spectator's camera to the entity, and
        // when the entity does not consume the click it tries the held item's interaction with a
        // living target.
        var event = net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity));
        if (event.isCanceled()) return event.getCancellationResult();
        return entity.interact(this, hand);
    }

    public void displayClientMessage(Component message, boolean overlay) { }
    public OptionalInt openMenu(MenuProvider provider) { return OptionalInt.empty(); }
    public void closeContainer() { containerMenu = inventoryMenu; }

    // experience
    public int getXpNeededForNextLevel() {
        if (experienceLevel >= 30) {
            return 112 + (experienceLevel - 30) * 9;
        }
        return experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
    }

    public void giveExperiencePoints(int amount) {
        experienceProgress += (float) amount / getXpNeededForNextLevel();
        totalExperience = Math.max(0, Math.min(totalExperience + amount, Integer.MAX_VALUE));
        while (experienceProgress < 0.0F) {
            float points = experienceProgress * getXpNeededForNextLevel();
            if (experienceLevel > 0) {
                giveExperienceLevels(-1);
                experienceProgress = 1.0F + points / getXpNeededForNextLevel();
            } else {
                giveExperienceLevels(-1);
                experienceProgress = 0.0F;
            }
        }
        while (experienceProgress >= 1.0F) {
            experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
            giveExperienceLevels(1);
            experienceProgress /= getXpNeededForNextLevel();
        }
    }

    public void giveExperienceLevels(int levels) {
        // No level-up sound is played here. Vanilla plays one when a gain reaches a multiple of
        // five levels.
        experienceLevel += levels;
        if (experienceLevel < 0) {
            experienceLevel = 0;
            experienceProgress = 0.0F;
            totalExperience = 0;
        }
    }

    public void onEnchantmentPerformed(ItemStack stack, int levels) {
        giveExperienceLevels(-levels);
        enchantmentSeed = random.nextInt();
    }

    // food
    public void causeFoodExhaustion(float amount) {
        if (!abilities.invulnerable && level() != null && !level().isClientSide()) {
            foodData.addExhaustion(amount);
        }
    }

    protected boolean hasEnoughFoodToDoExhaustiveManoeuvres() {
        return foodData.getFoodLevel() > 6 || abilities.mayfly;
    }

    // items
    public ItemEntity drop(ItemStack stack, boolean throwRandomly) { return drop(stack, throwRandomly, false); }

    public ItemEntity drop(ItemStack stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.isEmpty()) {
            return null;
        }
        // throwRandomly is ignored and no motion is set, so the item starts at rest just below eye
        // height. Vanilla throws it along the look direction or in a random direction.
        ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (retainOwnership) {
            item.setThrower(this);
        }
        if (level() instanceof ServerLevel serverLevel) {
            serverLevel.addFreshEntity(item);
        }
        return item;
    }

    // sleeping
    public Either<BedSleepingProblem, Unit> startSleepInBed(BlockPos pos) {
        // This always succeeds here. Vanilla refuses with a BedSleepingProblem when the bed is too
        // far, obstructed, unsafe, or it is not night.
        startSleeping(pos);
        sleepCounter = 0;
        return Either.right(Unit.INSTANCE);
    }

    public void stopSleepInBed(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) {
        stopSleeping();
        sleepCounter = wakeImmediately ? 0 : 100;
    }

    // ticking
    @Override
    public void tick() {
        super.tick();
        if (isSleeping()) {
            sleepCounter = Math.min(sleepCounter + 1, 100);
        } else if (sleepCounter > 0) {
            sleepCounter = Math.min(sleepCounter + 1, 110);
            if (sleepCounter >= 110) {
                sleepCounter = 0;
            }
        }
        if (level() != null && !level().isClientSide()) {
            foodData.tick(this);
        }
        cooldowns.tick();
        updateSwimming();
        updatePlayerPose();
    }

    @Override
    public void aiStep() {
        if (isSprinting() && !hasEnoughFoodToDoExhaustiveManoeuvres()) {
            setSprinting(false);
        }
        super.aiStep();
    }

    public void updateSwimming() {
        // The flying check is missing here. Vanilla ends swimming while the player is flying
        // before it applies these rules.
        if (isSpectator()) {
            setSwimming(false);
        } else if (isSwimming()) {
            setSwimming(isSprinting() && isInWater() && !isPassenger());
        } else {
            setSwimming(isSprinting() && isUnderWater() && !isPassenger());
        }
    }

    protected void updatePlayerPose() {
        // There are no fall-flying or spin-attack poses here, and no check that the chosen pose
        // fits the space around the player, as vanilla makes.
        if (isSleeping()) {
            setPose(Pose.SLEEPING);
        } else if (isSwimming()) {
            setPose(Pose.SWIMMING);
        } else if (isShiftKeyDown() && !abilities.flying) {
            setPose(Pose.CROUCHING);
        } else {
            setPose(Pose.STANDING);
        }
    }

    public record BedSleepingProblem(Component message) {
        public static final BedSleepingProblem TOO_FAR_AWAY = new BedSleepingProblem(Component.translatable("block.minecraft.bed.too_far_away"));
        public static final BedSleepingProblem OBSTRUCTED = new BedSleepingProblem(Component.translatable("block.minecraft.bed.obstructed"));
        public static final BedSleepingProblem OTHER_PROBLEM = new BedSleepingProblem(null);
        public static final BedSleepingProblem NOT_SAFE = new BedSleepingProblem(Component.translatable("block.minecraft.bed.not_safe"));
    }
}
