/*
 * Elemental monsters that walk through lava and fire, accept no potion effects and refuse most
 * damage. hurtServer decides each hit. Sources tagged to bypass invulnerability go straight to the
 * parent, explosions pass with break feedback, and any other hit passes only when the causing
 * living entity's main-hand item id is in the subclass's getAllowedTools() set. Everything else
 * plays deflect feedback and is refused. registerGoals adds the shared goals and then calls the
 * parent, which runs registerCustomGoals for subclass additions.
 */
package com.zallerio.underworld.monster.custom;

import com.zallerio.underworld.monster.definition.MonsterDefinition;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

/**
 * 元素生物基类。
 *
 * <p>负责通用的寻路、行为、伤害判定与音效逻辑。</p>
 *
 * <p>伤害规则：</p>
 * <ul>
 *   <li>非爆炸伤害默认免疫</li>
 *   <li>爆炸伤害通过</li>
 *   <li>攻击者手持指定工具可造成伤害</li>
 * </ul>
 */
public abstract class CustomElementalEntity extends CustomMonsterEntity {

    protected CustomElementalEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // A malus of 0 makes the pathfinder cost lava, fire and damaging blocks like open ground,
        // so paths cut straight through them. This depends on fireImmune() returning true, or the
        // mob would burn on the routes it picks.
        this.setPathfindingMalus(PathType.LAVA, 0.0F);
        this.setPathfindingMalus(PathType.FIRE, 0.0F);
        this.setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGING, 0.0F);
        this.setPathfindingMalus(PathType.DAMAGING_IN_NEIGHBOR, 0.0F);
    }

    /**
     * Health, damage, speed and armor come from the definition. Knockback resistance 0.8, attack
     * knockback 1.5 and a 64-block follow range are the same for every elemental.
     */
    public static AttributeSupplier.Builder createElementalAttributes(MonsterDefinition definition) {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, definition.getHealth())
                .add(Attributes.ATTACK_DAMAGE, definition.getAttackDamage())
                .add(Attributes.MOVEMENT_SPEED, definition.getMovementSpeed())
                .add(Attributes.ARMOR, definition.getArmor())
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.8)
                .add(Attributes.ATTACK_KNOCKBACK, 1.5)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers win, so melee at 3 interrupts strolling at 7 and looking at 8 and 9.
        // FloatGoal at 1 keeps it from sinking in water.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(3, new MeleeAttackGoal(this, 1.0D, false));
        this.goalSelector.addGoal(7, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(8, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(9, new RandomLookAroundGoal(this));
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        // The true flag means a player must be visible to be chosen as a target. Retaliation
        // through HurtByTargetGoal at priority 1 is checked first.
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Called last, so goals added through registerCustomGoals join these rather than replace
        // them.
        super.registerGoals();
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide()) {
            if (this.isInLava()) {
                Vec3 motion = this.getDeltaMovement();
                // This lava boost runs only on the server. Horizontal speed grows 5% per tick and
                // any vertical speed that is not rising becomes a small lift. For example, (0.10,
                // -0.20, 0.00) becomes (0.105, 0.04, 0.00), so the mob floats up and wades out.
                this.setDeltaMovement(motion.x * 1.05D, motion.y > 0 ? motion.y : 0.04D, motion.z * 1.05D);
            }
        }
    }

    // ─────────────────────── 伤害控制 ───────────────────────

    /** 子类实现，返回允许造成伤害的工具 registry key 集合。为空表示全部免疫非爆炸伤害。 */
    protected abstract Set<String> getAllowedTools();

    /**
     * Explosions are checked first, so they always hurt, whatever the attacker holds. The void and
     * /kill bypass invulnerability and pass as well. Every other source needs a listed tool in the
     * attacker's main hand.
     */
    @Override
    public boolean hurtServer(ServerLevel serverLevel, DamageSource source, float amount) {
        // Checked before the explosion and tool tests, so these sources hurt without playing
        // either feedback.
        if (source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
            return super.hurtServer(serverLevel, source, amount);
        }

        // 爆炸伤害通过
        if (source.is(DamageTypeTags.IS_EXPLOSION)) {
            playBreakFeedback(serverLevel);
            return super.hurtServer(serverLevel, source, amount);
        }

        // 检查攻击者是否手持指定工具
        if (source.getEntity() instanceof LivingEntity attacker) {
            // For indirect hits such as projectiles, getEntity() is the causing entity, so the
            // shooter's held item decides.
            ItemStack held = attacker.getMainHandItem();
            Identifier key = BuiltInRegistries.ITEM.getKey(held.getItem());
            // Keys compare as full namespace:path strings such as minecraft:iron_pickaxe. An empty
            // hand yields air's key, which no list here contains, so bare fists are deflected.
            if (getAllowedTools().contains(key.toString())) {
                playBreakFeedback(serverLevel);
                return super.hurtServer(serverLevel, source, amount);
            }
        }

        // 非允许的非爆炸伤害：完全免疫
        playDeflectFeedback(serverLevel);
        // Returning false reports the hit as ignored. Damage with no living cause, such as falling
        // or suffocation, ends here unless it is an explosion or bypasses invulnerability.
        return false;
    }

    /** 伤害生效时的反馈 */
    protected void playBreakFeedback(ServerLevel serverLevel) {
        // Both feedback methods centre on the mid-height of the bounding box. They pass a null
        // player, so all nearby players hear the sound.
        serverLevel.playSound(null, this.getX(), this.getY() + this.getBbHeight() * 0.5,
                this.getZ(), SoundEvents.STONE_BREAK, SoundSource.HOSTILE, 1.2F, 0.8F);
        serverLevel.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + this.getBbHeight() * 0.5,
                this.getZ(), 12, 0.3, 0.4, 0.3, 0.15);
    }

    /** 非爆炸伤害被免疫时的反馈 */
    protected void playDeflectFeedback(ServerLevel serverLevel) {
        // A quieter, higher-pitched anvil sound with half the particles and a tighter spread marks
        // a hit that did nothing.
        serverLevel.playSound(null, this.getX(), this.getY() + this.getBbHeight() * 0.5,
                this.getZ(), SoundEvents.ANVIL_LAND, SoundSource.HOSTILE, 0.6F, 1.8F);
        serverLevel.sendParticles(ParticleTypes.CRIT, this.getX(), this.getY() + this.getBbHeight() * 0.5,
                this.getZ(), 6, 0.2, 0.3, 0.2, 0.05);
    }

    @Override
    public boolean fireImmune() {
        return true;
    }

    @Override
    public boolean canBeAffected(MobEffectInstance effect) {
        // Rejects every effect, helpful or harmful.
        return false;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.IRON_GOLEM_STEP;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.STONE_HIT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.STONE_BREAK;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.STONE_STEP, 0.2F, 0.8F);
    }
}
