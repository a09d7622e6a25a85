/*
 * Fire-immune melee monster on the common monster base. All its goals go in registerCustomGoals.
 * Stats come from the HELLHOUND definition in createAttributes, and getMonsterDefinition returns
 * that same entry. It overrides no sounds, so those come from its parents.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;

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

/**
 * 地狱犬实体类。
 */
public class HellhoundEntity extends CustomMonsterEntity {

    public HellhoundEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerCustomGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // The true flag keeps the hound pursuing a target it cannot see, unlike the spiders and
        // the bases, which give up once sight is lost.
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, true));
        // It wanders at full base speed, and floating at 1 still outranks every other goal.
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // Retaliation at 1 comes before seeking the nearest visible player at 2.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public boolean fireImmune() {
        // Fire damage, including burning in lava, does not hurt it.
        return true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        MonsterDefinition definition = MonsterDefinitionRegistry.HELLHOUND;
        // This reads the same registry entry getMonsterDefinition returns, so keep the two in
        // step.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.HELLHOUND;
    }
}
