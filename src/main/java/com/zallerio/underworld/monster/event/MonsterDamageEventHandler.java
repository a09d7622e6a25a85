/*
 * Adjusts damage a mob is about to take by walking its abilities in order. Fire-immunity and
 * silver abilities can cancel the hit outright, and a hammer ability can scale it up. If the hit
 * survives, every ability's onDamage is told of it. Because the loop returns as soon as the event
 * is cancelled, abilities later in the list are skipped and onDamage never runs for that hit.
 */
package com.zallerio.underworld.monster.event;

import com.zallerio.underworld.monster.ability.MonsterAbility;
import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.ability.environment.FireImmunityAbility;
import com.zallerio.underworld.monster.ability.undead.SilverWeaknessAbility;
import com.zallerio.underworld.monster.ability.weakness.HammerWeaknessAbility;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * Intercepts and modifies damage events for monsters based on their abilities.
 * Handles fire immunity, silver weakness, and hammer weakness.
 */
@EventBusSubscriber(modid = "underworld")
public final class MonsterDamageEventHandler {

    private MonsterDamageEventHandler() {
    }

    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            var abilities = MonsterAbilityManager.getAbilities(mob);

            // Order matters here: once an ability cancels, the loop stops, so a hammer multiplier
            // listed after it is never applied.
            for (MonsterAbility ability : abilities) {
                // If already canceled by a previous ability, stop
                if (event.isCanceled()) {
                    return;
                }

                if (ability instanceof FireImmunityAbility fireImmunity) {
                    if (fireImmunity.shouldImmuneDamage(mob, event.getSource())) {
                        event.setCanceled(true);
                        return;
                    }
                }
                if (ability instanceof SilverWeaknessAbility silver) {
                    if (silver.shouldImmuneDamage(mob, event.getSource())) {
                        event.setCanceled(true);

                        // Visual and Sound feedback for immunity
                        if (mob.level() instanceof ServerLevel serverLevel) {
                            // Sound and particles are centred at the mob's mid-height, e.g. a mob
                            // 2.0 tall standing at Y=64 gives Y=65. A null player broadcasts the
                            // sound to all nearby players. Only a server level can send particles,
                            // so client copies skip the feedback.
                            serverLevel.playSound(null, mob.getX(), mob.getY() + mob.getBbHeight() * 0.5,
                                    mob.getZ(), SoundEvents.HONEY_BLOCK_BREAK, SoundSource.HOSTILE, 1.0F, 1.0F);
                            // Six crit particles, spread 0.2 blocks on each axis, with speed 0.1.
                            serverLevel.sendParticles(ParticleTypes.CRIT,
                                    mob.getX(), mob.getY() + mob.getBbHeight() * 0.5, mob.getZ(),
                                    6, 0.2, 0.2, 0.2, 0.1);
                        }
                        return;
                    }
                }
                if (ability instanceof HammerWeaknessAbility hammer) {
                    float multiplier = hammer.getDamageMultiplier(mob, event.getSource());
                    // Only multipliers above 1 are applied, so 1 or less leaves damage unchanged;
                    // e.g. 4 damage with 1.5 becomes 6. Several hammer abilities would multiply in
                    // turn.
                    if (multiplier > 1.0F) {
                        event.setAmount(event.getAmount() * multiplier);
                    }
                }
            }

            // Damage that got through reaches every ability's onDamage (BlockBreakAbility stops a
            // dig); a cancelled hit has returned above.
            abilities.forEach(ability -> ability.onDamage(mob, event.getSource()));
        }
    }
}
