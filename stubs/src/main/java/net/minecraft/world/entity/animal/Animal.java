// Stand-in for Minecraft: net.minecraft.world.entity.animal.Animal.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;

public abstract class Animal extends AgeableMob {
    private int inLove;
    private Player loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAnimalAttributes() {
        return createMobAttributes().add(Attributes.TEMPT_RANGE, 10.0);
    }

    /**
     * This always returns false here. In Minecraft each animal must define it.
     */
    public boolean isFood(ItemStack stack) { return false; }

    @Override
    protected int getBaseExperienceReward(ServerLevel level) { return 1 + random.nextInt(3); }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isFood(stack)) {
            int age = getAge();
            if (!level().isClientSide() && age == 0 && canFallInLove()) {
                usePlayerItem(player, hand, stack);
                setInLove(player);
                return InteractionResult.SUCCESS_SERVER;
            }
            if (isBaby()) {
                usePlayerItem(player, hand, stack);
                ageUp(getSpeedUpSecondsWhenFeeding(-age), true);
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.hasInfiniteMaterials()) {
            stack.shrink(1);
        }
    }

    public boolean canFallInLove() { return inLove <= 0; }

    /**
     * The stub only sets the timer. Minecraft also broadcasts the heart-particle event here.
     */
    public void setInLove(Player player) {
        inLove = 600;
        loveCause = player;
    }

    public void setInLoveTime(int ticks) { inLove = ticks; }
    public int getInLoveTime() { return inLove; }
    public Player getLoveCause() { return loveCause; }
    public boolean isInLove() { return inLove > 0; }

    public void resetLove() {
        inLove = 0;
        loveCause = null;
    }

    public boolean canMate(Animal partner) {
        return partner != this && partner.getClass() == getClass() && isInLove() && partner.isInLove();
    }

    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = getBreedOffspring(level, partner);
        BabyEntitySpawnEvent event = NeoForge.EVENT_BUS.post(new BabyEntitySpawnEvent(this, partner, child, loveCause));
        child = event.getChild();
        if (event.isCanceled()) {
            resetLove();
            partner.resetLove();
            return;
        }
        // No experience orbs or breeding stats are produced here. Minecraft drops experience and
        // credits the love cause.
        if (child != null) {
            child.setBaby(true);
            child.snapTo(getX(), getY(), getZ(), 0.0F, 0.0F);
            setAge(6000);
            partner.setAge(6000);
            resetLove();
            partner.resetLove();
            level.addFreshEntity(child);
        }
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob partner) {
        // Minecraft leaves this to each subclass. The stub spawns another mob of this mob's own
        // type.
        return (AgeableMob) getType().create(level, EntitySpawnReason.BREEDING);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (getAge() != 0) {
            inLove = 0;
        }
        if (inLove > 0) {
            inLove--;
        }
    }
}
