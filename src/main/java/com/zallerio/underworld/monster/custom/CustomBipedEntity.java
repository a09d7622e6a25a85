package com.zallerio.underworld.monster.custom;

import com.zallerio.underworld.monster.definition.MonsterDefinition;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * 人形怪物基类。
 *
 * <p>提供通用的漫游、观察与索敌目标；攻击目标由子类在 registerCustomGoals 中注册。</p>
 */
public abstract class CustomBipedEntity extends CustomMonsterEntity {

    protected CustomBipedEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Health, damage, speed and armor come from the definition.
     */
    public static AttributeSupplier.Builder createBipedAttributes(MonsterDefinition definition) {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Ends in registerCustomGoals, where each subclass adds its attack goal.
        super.registerGoals();
    }
}
