/*
 * Gives newly spawned eligible mobs daytime equipment on the server, skipping client levels and
 * entities loaded from saved chunks so that reloads do not re-equip them. Loot pickup is enabled
 * first, then equipment is applied between the tracker's start and end calls. The finally block
 * pairs every start with an end even if equipping throws.
 */
package com.zallerio.underworld.monster.event;

import com.zallerio.underworld.monster.equipment.EquipmentInitializationTracker;
import com.zallerio.underworld.monster.equipment.MonsterEquipmentSpawner;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public final class MonsterSpawnEventHandler {

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide() || event.loadedFromDisk()) {
            return;
        }
        if (!(event.getEntity() instanceof Mob mob)) {
            return;
        }

        if (!(event.getLevel() instanceof ServerLevel level)) return;

        if (!MonsterEquipmentSpawner.isEquipmentEligible(mob)) {
            return;
        }

        mob.setCanPickUpLoot(true);
        EquipmentInitializationTracker.start(mob);
        try {
            MonsterEquipmentSpawner.tryApplyDayEquipment(mob, level);
        } finally {
            EquipmentInitializationTracker.end(mob);
        }
    }
}
