// Stand-in for Minecraft: net.minecraft.world.entity.animal.wolf.Wolf.
package net.minecraft.world.entity.animal.wolf;

import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    private int remainingPersistentAngerTime;
    private EntityReference<LivingEntity> persistentAngerTarget;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Animal.createAnimalAttributes().add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.MAX_HEALTH, 8.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0);
    }

    @Override
    protected void applyTamingSideEffects() {
        if (isTame()) {
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(40.0);
            setHealth(40.0F);
        } else {
            getAttribute(Attributes.MAX_HEALTH).setBaseValue(8.0);
        }
    }

    @Override
    protected void registerGoals() {
        // Only these six goals; Minecraft's Wolf also sits, follows and defends its owner, begs
        // and leaps.
        goalSelector.addGoal(1, new FloatGoal(this));
        goalSelector.addGoal(5, new MeleeAttackGoal(this, 1.0, true));
        goalSelector.addGoal(8, new WaterAvoidingRandomStrollGoal(this, 1.0));
        goalSelector.addGoal(10, new LookAtPlayerGoal(this, Player.class, 8.0F));
        goalSelector.addGoal(10, new RandomLookAroundGoal(this));
        targetSelector.addGoal(3, new HurtByTargetGoal(this));
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // A fixed list of three items, where Minecraft's Wolf accepts any item in its wolf-food
        // tag.
        return stack.is(Items.BEEF) || stack.is(Items.COOKED_BEEF) || stack.is(Items.ROTTEN_FLESH);
    }

    public boolean isAngry() { return remainingPersistentAngerTime > 0; }
    public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    public void setRemainingPersistentAngerTime(int ticks) { remainingPersistentAngerTime = ticks; }
    public void startPersistentAngerTimer() { remainingPersistentAngerTime = 20 * (20 + random.nextInt(20)); }
    public EntityReference<LivingEntity> getPersistentAngerTarget() { return persistentAngerTarget; }
    public void setPersistentAngerTarget(EntityReference<LivingEntity> target) { persistentAngerTarget = target; }

    /**
     * The last attacker stays set, whereas Minecraft's stop-being-angry also clears it.
     */
    public void stopBeingAngry() {
        remainingPersistentAngerTime = 0;
        persistentAngerTarget = null;
        setTarget(null);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (remainingPersistentAngerTime > 0) {
            remainingPersistentAngerTime--;
        }
    }
}
