/*
 * Drives per-tick monster upkeep on the server and drops per-mob state when a mob leaves a level.
 * Each server tick it refreshes world state for eligible players and passes that list to the
 * world-state cleanup. It then ticks navigation and abilities for every live mob in every level.
 * Once every five overworld ticks, it gathers mobs within 64 blocks of eligible players in each
 * level, injects AI into them and hands that set to the target controller.
 */
package com.zallerio.underworld.monster.event;

import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.ai.MonsterAIInjector;
import com.zallerio.underworld.monster.ai.goal.BlockBreakTracker;
import com.zallerio.underworld.monster.controller.MonsterNavigationController;
import com.zallerio.underworld.monster.controller.MonsterTargetController;
import com.zallerio.underworld.monster.controller.MonsterTargetMemory;
import com.zallerio.underworld.monster.equipment.MonsterEquipmentManager;
import com.zallerio.underworld.monster.world.MonsterWorldState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityLeaveLevelEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public final class MonsterTickEventHandler {

    /**
     * Period of the area scan: with 5, updateLevel runs at game times 0, 5, 10 and so on, four
     * times per second at 20 ticks per second.
     */
    private static final int MONSTER_UPDATE_INTERVAL = 5;

    private MonsterTickEventHandler() {
    }

    /**
     * Creative, spectator, dead or removed players are excluded, so they neither feed world state
     * nor pull mobs into the area scan.
     */
    private static boolean isValidPlayer(ServerPlayer player) {
        return player != null
                && player.isAlive()
                && !player.isRemoved()
                && !player.isSpectator()
                && !player.isCreative();
    }

    @SubscribeEvent
    public static void onEntityLeaveLevel(EntityLeaveLevelEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            // A dead mob's abilities hear of its death before they are dropped below.
            if (mob.isDeadOrDying()) {
                MonsterAbilityManager.getAbilities(mob).forEach(ability -> ability.onDeath(mob));
            }
            // This cleanup runs on every exit, whether the mob died, was unloaded or changed
            // dimension, so the per-mob data held by these classes is dropped each time.
            BlockBreakTracker.stopMining(mob);
            MonsterNavigationController.clearData(mob);
            MonsterTargetMemory.clear(mob);
            MonsterTargetController.clearData(mob);
            MonsterEquipmentManager.remove(mob);
            MonsterAbilityManager.remove(mob);
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        if (server == null) {
            return;
        }

        List<ServerPlayer> validPlayers = new ArrayList<>();

        // 收集有效玩家并更新其状态
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (isValidPlayer(player)) {
                validPlayers.add(player);
                MonsterWorldState.updatePlayer(player);
            }
        }

        // 清理离线玩家关联状态
        MonsterWorldState.cleanupOnlinePlayers(validPlayers);

        // Navigation and abilities tick on every server tick, ahead of the five-tick gate below,
        // so only the area scan is throttled.
        updateNavigation(server.getAllLevels());

        // 后续阶段：按 level 分发
        long gameTime = server.overworld().getGameTime();

        // Overworld game time serves as the one clock, so all levels update on the same ticks.
        if (gameTime % MONSTER_UPDATE_INTERVAL != 0) {
            return;
        }

        for (ServerLevel level : server.getAllLevels()) {
            updateLevel(level);
        }
    }

    private static void updateNavigation(Iterable<ServerLevel> levels) {
        for (ServerLevel level : levels) {
            for (Entity entity : level.getAllEntities()) {
                if (!(entity instanceof Mob mob)) {
                    continue;
                }

                if (!mob.isAlive() || mob.isRemoved()) {
                    continue;
                }

                LivingEntity target = mob.getTarget();

                // A target that died or was removed is dropped, its remembered target cleared and
                // any item use stopped, so the mob does not keep acting on an entity that is gone.
                if (target != null && (!target.isAlive() || target.isRemoved())) {
                    mob.setTarget(null);
                    MonsterTargetMemory.clear(mob);

                    if (mob.isUsingItem()) {
                        mob.stopUsingItem();
                    }
                }

                MonsterNavigationController.tick(mob);
                MonsterAbilityManager.tick(mob);
            }
        }
    }

    private static void updateLevel(ServerLevel level) {
        // Levels with no players are skipped here. A level whose players are all invalid falls
        // through and ends at the empty-set check.
        if (level.players().isEmpty()) {
            return;
        }

        // A set, so a mob within range of two players is injected and passed on only once.
        Set<Mob> nearbyMobs = new HashSet<>();
        double range = 64.0;

        for (ServerPlayer player : level.players()) {
            if (!isValidPlayer(player)) {
                continue;
            }

            // inflate(64) grows the box by 64 blocks on every side, e.g. a 0.6-wide player box
            // becomes 128.6 wide, so the search area is a cube, not a sphere.
            AABB searchBox = player.getBoundingBox().inflate(range);

            List<Mob> mobsInArea = level.getEntitiesOfClass(
                    Mob.class,
                    searchBox,
                    candidate -> candidate.isAlive() && !candidate.isRemoved()
            );

            nearbyMobs.addAll(mobsInArea);
        }

        if (nearbyMobs.isEmpty()) {
            return;
        }

        for (Mob mob : nearbyMobs) {
            // Injection runs on every scan for each nearby mob, so inject is called again and
            // again on the same mob.
            MonsterAIInjector.inject(mob);
        }

        MonsterTargetController.updateLevel(level, nearbyMobs);
    }
}
