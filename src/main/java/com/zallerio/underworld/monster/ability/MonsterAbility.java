package com.zallerio.underworld.monster.ability;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Every hook defaults to doing nothing, so an ability overrides only the events it reacts to.
 */
public interface MonsterAbility {
    default void tick(Mob mob) {
    }

    default void onAttack(Mob attacker, LivingEntity target) {
    }

    default void onDamage(Mob mob, DamageSource source) {
    }

    default void onDeath(Mob mob) {
    }
}
