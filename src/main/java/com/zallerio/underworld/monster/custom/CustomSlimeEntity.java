/*
 * Base for slime-like monsters built on the plain monster class. createSlimeAttributes maps four
 * definition stats onto the monster attributes. registerGoals adds floating, a priority-3 melee
 * attack, wandering and player targeting before calling the parent. Only the hurt and death sounds
 * are overridden, so the ambient and step sounds come from the parent classes.
 */
package com.zallerio.underworld.monster.custom;

import com.zallerio.underworld.monster.definition.MonsterDefinition;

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

/**
 * 史莱姆类怪物基类。
 *
 * <p>不继承原版 Slime（它不是 Monster），所以 MixinSlime 的能力不会作用于这些怪物；
 * 子类在 registerAbilities 中自行添加。</p>
 */
public abstract class CustomSlimeEntity extends CustomMonsterEntity {

    protected CustomSlimeEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Health, damage, speed and armor come from the definition.
     */
    public static AttributeSupplier.Builder createSlimeAttributes(MonsterDefinition definition) {
        // These are the same four stats as in the other bases. Each subclass passes its own
        // registry entry and must keep it equal to its getMonsterDefinition result.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // Melee at 3 outranks the stroll at 7 but yields to floating at 1.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Players are picked up only with line of sight, and being hurt retargets first at
        // priority 1.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // The parent's registration runs after these goals are in place.
        super.registerGoals();
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.SLIME_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SLIME_DEATH;
    }
}
