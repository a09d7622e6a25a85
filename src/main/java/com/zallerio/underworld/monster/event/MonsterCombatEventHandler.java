/*
 * Runs every ability of a monster each time that monster is the responsible entity behind incoming
 * damage to a living entity, passing both attacker and victim to onAttack. Abilities fire while
 * the damage is still incoming, before it is applied, and run in the order getAbilities returns
 * them.
 */
package com.zallerio.underworld.monster.event;

import com.zallerio.underworld.monster.ability.MonsterAbilityManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public final class MonsterCombatEventHandler {

    private MonsterCombatEventHandler() {
    }

    @SubscribeEvent
    public static void onMonsterAttack(LivingIncomingDamageEvent event) {
        // The responsible entity of the damage source (e.g. the archer for an arrow)
        if (event.getSource().getEntity() instanceof Monster attacker) {

            if (event.getEntity() instanceof LivingEntity target) {
                MonsterAbilityManager.getAbilities(attacker)
                        .forEach(ability -> ability.onAttack(attacker, target));
            }

        }
    }
}
