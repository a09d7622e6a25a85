/*
 * A biped lord with skeleton sounds that registers summon-skeleton, healing-aura and
 * hammer-weakness abilities on the server and adds one faster melee goal. Its attributes and
 * experience reward both come from the BONE_LORD definition. Its voice sits around 0.7, higher
 * than the ancient bone lord's.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.ability.aura.MobHealingAuraAbility;
import com.zallerio.underworld.monster.ability.summon.SummonSkeletonAbility;
import com.zallerio.underworld.monster.ability.weakness.HammerWeaknessAbility;
import com.zallerio.underworld.monster.custom.CustomBipedEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 骨主实体类。
 */
public class BoneLordEntity extends CustomBipedEntity {

    public BoneLordEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerCustomGoals() {
        // Priority 2 puts this 1.2-speed chase ahead of any higher-numbered goal. The false flag
        // drops pursuit once the target is out of sight.
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.2D, false));
    }

    @Override
    protected void registerAbilities() {
        // Registered through the base class when the entity enters a server level, in the order
        // listed.
        addAbility(SummonSkeletonAbility.INSTANCE);
        addAbility(MobHealingAuraAbility.INSTANCE);
        addAbility(HammerWeaknessAbility.INSTANCE);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SKELETON_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SKELETON_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SKELETON_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.SKELETON_STEP, 0.15F, 1.0F);
    }

    @Override
    public float getVoicePitch() {
        // Two uniform draws spread the pitch by up to ±0.2 around 0.7, so it falls between 0.5 and
        // 0.9.
        return (this.random.nextFloat() - this.random.nextFloat()) * 0.2F + 0.7F;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Should stay paired with getMonsterDefinition so attributes and experience come from one
        // entry.
        return createBipedAttributes(MonsterDefinitionRegistry.BONE_LORD);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.BONE_LORD;
    }
}
