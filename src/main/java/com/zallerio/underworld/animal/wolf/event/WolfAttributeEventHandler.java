/*
 * On the server, gives each wolf that enters a level an eat-meat goal and runs
 * WolfAttributeHelper.initWolf on it. For a newborn wolf it rolls a 20% elite chance and refreshes
 * its attributes. It then binds the baby in WolfRegistryManager to the first owner it can find.
 */
package com.zallerio.underworld.animal.wolf.event;

import com.zallerio.underworld.animal.wolf.ai.WolfEatMeatGoal;
import com.zallerio.underworld.animal.wolf.attachment.WolfAttachments;
import com.zallerio.underworld.animal.wolf.attachment.WolfData;
import com.zallerio.underworld.animal.wolf.util.WolfAttributeHelper;
import com.zallerio.underworld.animal.wolf.util.WolfRegistryManager;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.wolf.Wolf;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.entity.living.BabyEntitySpawnEvent;

/**
 * 灵狼属性初始化事件处理器。
 */
public class WolfAttributeEventHandler {

    /** 繁殖出精英狼的概率 */
    public static final float BREED_ELITE_CHANCE = 0.20f;

    @SubscribeEvent
    public static void onWolfJoinWorld(EntityJoinLevelEvent event) {
        if (event.getLevel().isClientSide()) {
            return;
        }

        if (event.getEntity() instanceof Wolf wolf) {
            // A wolf can join a level more than once, so the goal is added at priority 4 only when
            // no WolfEatMeatGoal is present, keeping one per wolf.
            boolean hasEatMeatGoal = wolf.goalSelector.getAvailableGoals()
                    .stream()
                    .anyMatch(g -> g.getGoal() instanceof WolfEatMeatGoal);
            if (!hasEatMeatGoal) {
                wolf.goalSelector.addGoal(4, new WolfEatMeatGoal(wolf));
            }
            WolfAttributeHelper.initWolf(wolf);
        }
    }

    @SubscribeEvent
    public static void onWolfBreed(BabyEntitySpawnEvent event) {
        if (event.getChild() instanceof Wolf babyWolf) {
            if (babyWolf.level().isClientSide()) return;

            WolfData data = babyWolf.getData(WolfAttachments.WOLF_DATA);
            if (data == null) {
                data = new WolfData();
                babyWolf.setData(WolfAttachments.WOLF_DATA, data);
            }

            // 幼崽有 20% 概率成为精英狼
            if (babyWolf.getRandom().nextFloat() < BREED_ELITE_CHANCE) {
                data.setElite(true);
            }

            // Called once the elite roll has settled the flag.
            WolfAttributeHelper.refreshAttributes(babyWolf);

            // The owner comes from the first of these that gives one: the baby, parent A, parent
            // B, then the player who caused the breeding. For example, if the baby and parent A
            // have no owner but parent B does, parent B's owner is used and the player is ignored.
            UUID ownerUuid = WolfRegistryManager.resolveOwnerUuid(babyWolf);
            if (ownerUuid == null && event.getParentA() instanceof Wolf parentA) {
                ownerUuid = WolfRegistryManager.resolveOwnerUuid(parentA);
            }
            if (ownerUuid == null && event.getParentB() instanceof Wolf parentB) {
                ownerUuid = WolfRegistryManager.resolveOwnerUuid(parentB);
            }
            if (ownerUuid == null && event.getCausedByPlayer() instanceof ServerPlayer player) {
                ownerUuid = player.getUUID();
            }

            MinecraftServer server = babyWolf.level().getServer();
            // With no owner found, the baby is left unbound here.
            if (server != null && ownerUuid != null) {
                WolfRegistryManager.bindWolf(server, ownerUuid, babyWolf.getUUID());
            }
        }
    }
}
