/*
 * Common base for the custom monsters. It reads experience and loot pickup from the subclass's
 * MonsterDefinition and removes itself in peaceful difficulty. On the server it registers
 * abilities with MonsterAbilityManager when added to the level and clears them on removal. It adds
 * no goals itself and leaves them all to registerCustomGoals.
 */
package com.zallerio.underworld.monster.custom;

import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.definition.MonsterDefinition;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

/**
 * 自定义怪物的统一基类。
 *
 * <p>负责注册怪物能力与 AI 目标。</p>
 */
public abstract class CustomMonsterEntity extends Monster {

    protected CustomMonsterEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        // Runs inside the constructor chain, before subclass fields are set, so
        // getMonsterDefinition must not read instance state. A null definition leaves the default
        // experience reward.
        MonsterDefinition def = getMonsterDefinition();
        if (def != null) this.xpReward = def.getExperienceReward();
    }

    @Override
    public boolean canPickUpLoot() {
        MonsterDefinition def = getMonsterDefinition();
        // With no definition the monster never picks up items.
        return def != null && def.canPickupEquipment();
    }

    /**
     * 和平模式下移除怪物。
     */
    @Override
    public void checkDespawn() {
        if (this.level().getDifficulty() == Difficulty.PEACEFUL) {
            // Returning after discard skips the normal distance-based despawn checks.
            this.discard();
            return;
        }
        super.checkDespawn();
    }

    /**
     * 实体加入世界时，服务端侧注册怪物能力。
     */
    @Override
    public void onAddedToLevel() {
        super.onAddedToLevel();
        if (!level().isClientSide()) {
            // Only the server copy holds abilities; the client entity never registers any.
            registerAbilities();
        }
    }

    @Override
    public void remove(Entity.RemovalReason reason) {
        super.remove(reason);
        if (!level().isClientSide()) {
            // Runs for every removal reason and clears this entity's entries from the manager
            // after the parent removal.
            MonsterAbilityManager.remove(this);
        }
    }

    /**
     * 子类重写此方法注册专属能力。
     */
    protected void registerAbilities() {}

    /**
     * Null abilities are skipped rather than passed to the manager.
     */
    protected final void addAbility(MonsterAbility ability) {
        if (ability != null) {
            MonsterAbilityManager.addAbility(this, ability);
        }
    }

    /**
     * 子类重写 registerCustomGoals 注册专属 AI 目标。
     */
    @Override
    protected void registerGoals() {
        registerCustomGoals();
    }

    protected void registerCustomGoals() {}

    public abstract MonsterDefinition getMonsterDefinition();
}
