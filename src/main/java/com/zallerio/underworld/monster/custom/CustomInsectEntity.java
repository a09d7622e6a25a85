/*
 * Shared base for silverfish-like monsters. createInsectAttributes builds the attribute set from
 * four MonsterDefinition stats. registerGoals adds floating, melee, wandering and player-targeting
 * goals itself, then runs the parent's registration. Unlike the biped base it adds no looking
 * goals and does not override registerCustomGoals. Its sounds are the silverfish set.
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 虫类（蠹虫）怪物基类。
 *
 * <p>提供近战、漫游与索敌目标，以及蠹虫音效。</p>
 */
public abstract class CustomInsectEntity extends CustomMonsterEntity {

    protected CustomInsectEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Health, damage, speed and armor come from the definition.
     */
    public static AttributeSupplier.Builder createInsectAttributes(MonsterDefinition definition) {
        // Subclasses pass their own registry entry, which must match the entry their
        // getMonsterDefinition returns, or their stats and their definition come from different
        // monsters.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    protected void registerGoals() {
        // Melee sits at 4 here, still ahead of the stroll at 7, so a target interrupts wandering.
        // Floating at 1 outranks both.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // A player becomes the target only with line of sight. Retaliation at priority 1 is tried
        // first.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Called last, so the parent's goals join the same selectors after these.
        super.registerGoals();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SILVERFISH_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SILVERFISH_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SILVERFISH_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // Footsteps are quiet at volume 0.15 and play at normal pitch.
        this.playSound(SoundEvents.SILVERFISH_STEP, 0.15F, 1.0F);
    }
}
