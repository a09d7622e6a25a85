/*
 * Shared base for humanoid monsters. createBipedAttributes copies four stats from a
 * MonsterDefinition onto the standard monster attribute set. registerGoals installs floating,
 * wandering, looking and player-targeting goals, then hands on to the parent, whose chain calls
 * registerCustomGoals for the melee attack. A subclass that overrides registerCustomGoals without
 * calling this version loses that melee goal. Sounds are the zombie set.
 */
package com.zallerio.underworld.monster.custom;

import com.zallerio.underworld.monster.definition.MonsterDefinition;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 人形怪物基类。
 *
 * <p>提供通用的漫游、观察与索敌目标，以及近战攻击与僵尸的声音；子类可在 registerCustomGoals 中换用自己的攻击目标。</p>
 */
public abstract class CustomBipedEntity extends CustomMonsterEntity {

    protected CustomBipedEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Health, damage, speed and armor come from the definition.
     */
    public static AttributeSupplier.Builder createBipedAttributes(MonsterDefinition definition) {
        // Each subclass's static createAttributes calls this with its own registry entry, and that
        // entry must match the one its getMonsterDefinition returns. The doubles are read while
        // the builder is made.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win in the goal selector. Floating at 1 comes first, and the melee goal at
        // 2 preempts the stroll at 7 and both look goals at 8.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        // Retaliation against whoever hurt the mob comes before seeking the nearest player. The
        // true flag makes that search need line of sight.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Ends in registerCustomGoals, where the attack goal is added.
        super.registerGoals();
    }

    @Override
    protected void registerCustomGoals() {
        // The false flag makes the chase stop once the target can no longer be seen.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, false));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Every biped plays zombie sounds unless a subclass overrides them, as the skeleton-voiced
        // one does.
        return SoundEvents.ZOMBIE_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.ZOMBIE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.ZOMBIE_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Volume 0.15 keeps footsteps quiet, and pitch 1.0 leaves them unchanged.
        this.playSound(SoundEvents.ZOMBIE_STEP, 0.15F, 1.0F);
    }
}
