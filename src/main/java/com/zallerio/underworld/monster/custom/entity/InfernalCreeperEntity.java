/*
 * Explosive monster that closes on its target through a melee goal and runs its own fuse in tick
 * on the server. The swell counter rises by one each tick while a live target is close and falls
 * by one otherwise. At MAX_SWELL, explode sets off a blast with the underworld explosion
 * calculator and removes the entity. Stats and definition come from the INFERNAL_CREEPER entry.
 */
package com.zallerio.underworld.monster.custom.entity;

import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.monster.definition.MonsterDefinition;
import com.zallerio.underworld.monster.definition.MonsterDefinitionRegistry;
import com.zallerio.underworld.monster.explosion.UnderworldCreeperExplosionCalculator;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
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
 * 地狱苦力怕实体类。
 *
 * <p>靠近目标后引燃，引信结束时以 {@link UnderworldCreeperExplosionCalculator} 爆炸并移除自身。</p>
 */
public class InfernalCreeperEntity extends CustomMonsterEntity {

    /** The fuse starts within 3 blocks of the target. */
    private static final double START_SWELL_DISTANCE_SQR = 9.0D;
    /** A lit fuse keeps burning while the target stays within 7 blocks. */
    private static final double KEEP_SWELL_DISTANCE_SQR = 49.0D;
    /** 30 ticks of fuse, 1.5 seconds. */
    private static final int MAX_SWELL = 30;
    /**
     * This is the explosion power passed to the level.
     */
    private static final float EXPLOSION_RADIUS = 3.0F;

    /**
     * Fuse progress in ticks, from 0 up to MAX_SWELL. It starts at 0 for each new instance.
     */
    private int swell;

    public InfernalCreeperEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerCustomGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        // The melee goal's chase brings the creeper within the 3-block range that lights the fuse.
        this.goalSelector.addGoal(4, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(8, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    @Override
    public void tick() {
        super.tick();
        // Fuse logic runs only on the server and only while the creeper is alive, so a dying one
        // never goes off.
        if (!(level() instanceof ServerLevel serverLevel) || !this.isAlive()) {
            return;
        }

        LivingEntity target = getTarget();
        // A lit fuse has a wider range than a cold one. A target 5 blocks away (distance squared
        // 25) cannot light a cold fuse, since 25 is not below 9, but it keeps a lit fuse burning,
        // since 25 is below 49.
        double limit = swell > 0 ? KEEP_SWELL_DISTANCE_SQR : START_SWELL_DISTANCE_SQR;
        if (target != null && target.isAlive() && distanceToSqr(target) < limit) {
            // The primed sound plays only on the step from 0 to 1. A fuse that cooled partway and
            // then resumes stays silent.
            if (swell == 0) {
                this.playSound(SoundEvents.CREEPER_PRIMED, 1.0F, 0.5F);
            }
            swell++;
        } else if (swell > 0) {
            // The fuse cools down one tick at a time once the target is out of reach.
            swell--;
        }

        // This is reached after 30 net ticks of swelling. A fuse that gained 20 and then lost 5
        // needs 15 more.
        if (swell >= MAX_SWELL) {
            explode(serverLevel);
        }
    }

    /**
     * The MOB interaction ties block damage to the mobGriefing game rule.
     */
    private void explode(ServerLevel serverLevel) {
        // The calculator keeps blocks harder than 15 intact. The blast also sets fires.
        serverLevel.explode(this, null, UnderworldCreeperExplosionCalculator.INSTANCE,
                this.getX(), this.getY(), this.getZ(), EXPLOSION_RADIUS, true, Level.ExplosionInteraction.MOB);
        // Removing the entity ends its ticking, so each creeper explodes once.
        this.discard();
    }

    @Override
    public boolean fireImmune() {
        // It takes no fire damage, including from the fires its own blast lights.
        return true;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.CREEPER_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.CREEPER_DEATH;
    }

    public static AttributeSupplier.Builder createAttributes() {
        MonsterDefinition definition = MonsterDefinitionRegistry.INFERNAL_CREEPER;
        // This reads the same registry entry getMonsterDefinition returns.
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor());
    }

    @Override
    public MonsterDefinition getMonsterDefinition() {
        return MonsterDefinitionRegistry.INFERNAL_CREEPER;
    }
}
