/*
 * Biped monster on the LONGDEAD definition. It keeps the base's goals but swaps the zombie sounds
 * for skeleton ambient, hurt, death and step sounds.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomBipedEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 长眠者实体类。
 */
public class LongdeadEntity extends CustomBipedEntity {

    public LongdeadEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        // Each of these overrides replaces the zombie sound the biped base would otherwise play.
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
        // Footsteps keep the quiet 0.15 volume and 1.0 pitch the base uses.
        this.playSound(SoundEvents.SKELETON_STEP, 0.15F, 1.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // This must match the entry getMonsterDefinition returns.
        return createBipedAttributes(MonsterDefinitionRegistry.LONGDEAD);
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.LONGDEAD;
    }
}
