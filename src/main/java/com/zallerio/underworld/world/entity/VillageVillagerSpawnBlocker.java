/*
 * Cancels the join of plain villagers whose spawn reason is STRUCTURE, so villagers placed by
 * structure generation never enter the level; villagers with other spawn reasons are let through.
 */
package com.zallerio.underworld.world.entity;

import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public final class VillageVillagerSpawnBlocker {
    private VillageVillagerSpawnBlocker() {
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Villager villager)) {
            return;
        }
        // This exact type check lets through any Villager instance whose entity type is not
        // VILLAGER.
        if (villager.getType() != EntityType.VILLAGER) {
            return;
        }
        if (villager.getSpawnType() == EntitySpawnReason.STRUCTURE) {
            event.setCanceled(true);
        }
    }
}
