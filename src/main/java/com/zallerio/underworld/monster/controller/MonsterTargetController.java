/*
 * Once per updateLevel call, assigns each registered, AI-enabled mob a player and turns its
 * distance to that player into a MonsterState and a movement goal. A mob keeps its remembered
 * player while MonsterTargetMemory's lock holds and that player stays valid and in range;
 * otherwise the nearest eligible player is picked and remembered. Mobs are grouped per player and
 * sorted nearest first, so the closest claim that player's limited TRACK and AWARE slots and the
 * rest stand by. Role-based positions pass through MonsterPositionResolver, are stored as tactical
 * positions and go to MonsterNavigationController.moveTo.
 */
package com.zallerio.underworld.monster.controller;

import com.zallerio.underworld.monster.ai.MobRole;
import com.zallerio.underworld.monster.navigation.resolver.MonsterPositionResolver;
import com.zallerio.underworld.monster.registry.MonsterAIRegistry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class MonsterTargetController {
    /**
     * Ranges are in blocks and nested: COMBAT (16) inside TRACK (32) inside AWARE (64).
     * updateLevel checks them from the smallest outward, so each mob lands in the tightest band
     * containing it.
     */
    public static final double AWARE_RANGE = 64.0;
    public static final double TRACK_RANGE = 32.0;
    public static final double COMBAT_RANGE = 16.0;
    public static final double MELEE_ATTACK_RANGE = 3.0;
    /**
     * A vertical cutoff checked separately from the 3D distance, both when keeping and when
     * choosing a target.
     */
    public static final double MAX_Y_DIFF = 24.0;

    /**
     * Last state per mob id; ids that are absent read as IDLE through getMobState.
     */
    private static final Map<Integer, MonsterState> MOB_STATES = new ConcurrentHashMap<>();
    /**
     * Last goal handed to navigation per mob id. It is removed in melee range and when no player
     * is found, but left in place for STANDBY and IDLE.
     */
    private static final Map<Integer, Vec3> TACTICAL_POSITIONS = new ConcurrentHashMap<>();

    private MonsterTargetController() {
    }

    /**
     * Creative and spectator players are never targets, and neither are dead or removed ones.
     */
    private static boolean isValidTargetPlayer(ServerPlayer player) {
        return player != null &&
                player.isAlive() &&
                !player.isRemoved() &&
                !player.isSpectator() &&
                !player.isCreative();
    }

    public static void clearData(Mob mob) {
        if (mob != null) {
            MOB_STATES.remove(mob.getId());
            TACTICAL_POSITIONS.remove(mob.getId());
        }
    }

    public static void updateLevel(
            ServerLevel level,
            Set<Mob> candidateMobs
    ) {
        List<ServerPlayer> players = level.players();
        // Returns before touching any mob, so with no players present, earlier states and tactical
        // positions remain.
        if (players.isEmpty() || candidateMobs.isEmpty()) {
            return;
        }

        Map<ServerPlayer, List<Mob>> playerToMobsMap = new HashMap<>();

        for (Mob mob : candidateMobs) {
            if (mob == null || !mob.isAlive() || mob.isRemoved() || mob.isNoAi()) {
                continue;
            }

            if (!MonsterAIRegistry.contains(mob.getType())) {
                continue;
            }

            // Memory is checked first, so a locked target beats a nearer player. A fresh
            // nearest-player pick starts a new lock through setTarget.
            ServerPlayer targetPlayer = getRememberedTarget(mob, players);
            if (targetPlayer == null) {
                targetPlayer = findNearestPlayer(mob, players);
                if (targetPlayer != null) {
                    MonsterTargetMemory.setTarget(mob, targetPlayer);
                }
            }

            if (targetPlayer != null) {
                playerToMobsMap.computeIfAbsent(
                        targetPlayer,
                        k -> new ArrayList<>()
                ).add(mob);
            } else {
                // No eligible player: drop any player target, stop navigation and reset to IDLE.
                clearPlayerTarget(mob);
                MonsterNavigationController.forceStop(mob);
                MOB_STATES.put(mob.getId(), MonsterState.IDLE);
                TACTICAL_POSITIONS.remove(mob.getId());
            }
        }

        for (Map.Entry<ServerPlayer, List<Mob>> entry : playerToMobsMap.entrySet()) {
            ServerPlayer player = entry.getKey();
            List<Mob> mobList = entry.getValue();

            if (!isValidTargetPlayer(player)) {
                continue;
            }

            int maxQuota = getPlayerMaxQuota(player);

            // Nearest first, so slots go to the closest mobs. For example, with quota 4 and six
            // mobs between 17 and 32 blocks away, the two farthest become STANDBY.
            mobList.sort(Comparator.comparingDouble(other ->
                    other.distanceToSqr(player)
            ));

            // Shared by the TRACK and AWARE bands. COMBAT mobs never take a slot, so any number of
            // mobs within 16 blocks can engage.
            int activeSlotsUsed = 0;

            for (Mob mob : mobList) {
                if (!mob.isAlive() || mob.isRemoved()) {
                    continue;
                }

                double dist = mob.distanceTo(player);
                MobRole role = MobRole.getRole(mob);
                MonsterState newState;

                if (dist <= COMBAT_RANGE) {
                    newState = MonsterState.COMBAT;
                    mob.setTarget(player);

                    // Ranged mobs inside 16 blocks are sent to a point 18 blocks from the player,
                    // backing away along their current bearing.
                    if (role == MobRole.RANGED) {
                        Vec3 backpedalPos = calculateKitingPosition(
                                player,
                                mob,
                                18.0
                        );
                        backpedalPos = resolvePosition(mob, backpedalPos);
                        TACTICAL_POSITIONS.put(mob.getId(), backpedalPos);
                        MonsterNavigationController.moveTo(mob, backpedalPos);
                    } else if (dist <= MELEE_ATTACK_RANGE) {
                        TACTICAL_POSITIONS.remove(mob.getId());
                        MonsterNavigationController.releaseControl(mob);
                    } else {
                        // Re-sent on every update. moveTo's throttle skips repaths while the
                        // player shifts less than 3 blocks within 20 ticks.
                        Vec3 chargePos = player.position();
                        TACTICAL_POSITIONS.put(mob.getId(), chargePos);
                        MonsterNavigationController.moveTo(mob, chargePos);
                    }
                } else if (dist <= TRACK_RANGE) {
                    // The slot index is the number of TRACK and AWARE mobs already placed for this
                    // player, so each gets a distinct ring position.
                    if (activeSlotsUsed < maxQuota) {
                        newState = MonsterState.TRACK;
                        mob.setTarget(player);

                        Vec3 tacticalPos = calculateRolePosition(
                                player,
                                mob,
                                role,
                                activeSlotsUsed,
                                maxQuota,
                                true
                        );
                        tacticalPos = resolvePosition(mob, tacticalPos);
                        TACTICAL_POSITIONS.put(mob.getId(), tacticalPos);

                        MonsterNavigationController.moveTo(mob, tacticalPos);
                        activeSlotsUsed++;
                    } else {
                        newState = MonsterState.STANDBY;
                        clearPlayerTarget(mob);
                        MonsterNavigationController.forceStop(mob);
                    }
                } else if (dist <= AWARE_RANGE) {
                    if (activeSlotsUsed < maxQuota) {
                        newState = MonsterState.AWARE;
                        // AWARE mobs move to a wider ring but do not hold the player as their
                        // target.
                        clearPlayerTarget(mob);

                        Vec3 tacticalPos = calculateRolePosition(
                                player,
                                mob,
                                role,
                                activeSlotsUsed,
                                maxQuota,
                                false
                        );
                        tacticalPos = resolvePosition(mob, tacticalPos);
                        TACTICAL_POSITIONS.put(mob.getId(), tacticalPos);
                        MonsterNavigationController.moveTo(mob, tacticalPos);
                        activeSlotsUsed++;
                    } else {
                        newState = MonsterState.STANDBY;
                        clearPlayerTarget(mob);
                        MonsterNavigationController.forceStop(mob);
                    }
                } else {
                    newState = MonsterState.IDLE;
                    clearPlayerTarget(mob);
                    MonsterNavigationController.forceStop(mob);
                }

                MOB_STATES.put(mob.getId(), newState);
            }
        }
    }

    /**
     * Returns the remembered player only while the lock holds and that player is valid, within
     * MAX_Y_DIFF vertically and within AWARE_RANGE. When the lock holds but the player is missing
     * or fails a check, memory is cleared. An expired lock returns null without clearing, and a
     * later setTarget overwrites it.
     */
    private static ServerPlayer getRememberedTarget(
            Mob mob,
            List<ServerPlayer> players
    ) {
        if (!MonsterTargetMemory.keepTarget(mob)) {
            return null;
        }

        UUID uuid = MonsterTargetMemory.getTarget(mob);
        if (uuid == null) {
            return null;
        }

        for (ServerPlayer player : players) {
            if (!player.getUUID().equals(uuid)) {
                continue;
            }

            if (isValidTargetPlayer(player)) {
                double yDiff = Math.abs(mob.getY() - player.getY());
                if (yDiff <= MAX_Y_DIFF) {
                    if (mob.distanceToSqr(player) <= AWARE_RANGE * AWARE_RANGE) {
                        return player;
                    }
                }
            }
            // The UUID matched but a check failed, so there is no point scanning further.
            break;
        }

        MonsterTargetMemory.clear(mob);
        return null;
    }

    /**
     * Returns null when no valid player qualifies. Because the comparison is strict, a tie keeps
     * whichever player comes first in list order.
     */
    private static ServerPlayer findNearestPlayer(
            Mob mob,
            List<ServerPlayer> players
    ) {
        ServerPlayer nearest = null;
        double minDistance = Double.MAX_VALUE;

        for (ServerPlayer player : players) {
            if (!isValidTargetPlayer(player)) {
                continue;
            }

            double yDiff = Math.abs(mob.getY() - player.getY());
            if (yDiff > MAX_Y_DIFF) {
                continue;
            }

            double distance = mob.distanceToSqr(player);
            // Distances are squared, so AWARE_RANGE * AWARE_RANGE is the 64-block radius.
            if (distance <= AWARE_RANGE * AWARE_RANGE && distance < minDistance) {
                minDistance = distance;
                nearest = player;
            }
        }

        return nearest;
    }

    private static Vec3 calculateRolePosition(
            ServerPlayer player,
            Mob mob,
            MobRole role,
            int slotIndex,
            int maxSlots,
            boolean isTrackStage
    ) {
        // Stealth ambushers aim behind the player's facing. Yaw snaps to 15-degree steps, then
        // turns 180 degrees and 25 more left or right by slot parity. For example, yaw 92 snaps to
        // 90, so slot 0 uses 295 degrees, placed with Minecraft's (-sin, cos) facing convention.
        if (role == MobRole.STEALTH_AMBUSH) {
            float playerYaw = player.getYRot();
            float quantizedYaw = Math.round(playerYaw / 15.0F) * 15.0F;
            double backAngle = Math.toRadians(quantizedYaw + 180.0F + (slotIndex % 2 == 0 ? 25.0F : -25.0F));
            // 8 blocks while tracking, 20 while aware.
            double radius = isTrackStage ? 8.0 : 20.0;
            return new Vec3(
                    player.getX() + radius * Math.sin(-backAngle),
                    player.getY(),
                    player.getZ() + radius * Math.cos(backAngle)
            );
        } else if (role == MobRole.RANGED) {
            // Other roles sit evenly around a circle by slot. With maxSlots 4, slot 1 is at 90
            // degrees, which is radius blocks along +Z from the player. The Y coordinate is left
            // at the player's height for the resolver to adjust.
            double baseAngle = (2.0 * Math.PI / maxSlots) * slotIndex;
            double radius = isTrackStage ? 18.0 : 32.0;
            return new Vec3(
                    player.getX() + radius * Math.cos(baseAngle),
                    player.getY(),
                    player.getZ() + radius * Math.sin(baseAngle)
            );
        } else {
            double baseAngle = (2.0 * Math.PI / maxSlots) * slotIndex;
            double radius = isTrackStage ? 10.0 : 24.0;
            return new Vec3(
                    player.getX() + radius * Math.cos(baseAngle),
                    player.getY(),
                    player.getZ() + radius * Math.sin(baseAngle)
            );
        }
    }

    /**
     * Returns the point safeDistance blocks from the player along the player-to-mob direction,
     * vertical component included. If the two positions coincide, normalize yields a zero vector,
     * so +X is used instead.
     */
    private static Vec3 calculateKitingPosition(
            ServerPlayer player,
            Mob mob,
            double safeDistance
    ) {
        Vec3 awayVec = mob.position()
                .subtract(player.position())
                .normalize();
        if (awayVec.lengthSqr() < 0.001) {
            awayVec = new Vec3(1, 0, 0);
        }
        return player.position().add(awayVec.scale(safeDistance));
    }

    private static Vec3 resolvePosition(Mob mob, Vec3 position) {
        return MonsterPositionResolver.resolve(mob, position);
    }

    /**
     * Overworld players at Y 64 or above get 4 slots; every other player gets 8.
     */
    public static int getPlayerMaxQuota(ServerPlayer player) {
        boolean isOverworld = player.level().dimension().equals(Level.OVERWORLD);
        if (isOverworld && player.getY() >= 64.0) {
            return 4;
        }
        return 8;
    }

    public static MonsterState getMobState(Mob mob) {
        if (mob == null) {
            return MonsterState.IDLE;
        }
        return MOB_STATES.getOrDefault(mob.getId(), MonsterState.IDLE);
    }

    public static Vec3 getTacticalPos(Mob mob) {
        if (mob == null) {
            return null;
        }
        return TACTICAL_POSITIONS.get(mob.getId());
    }

    /**
     * Only player targets are cleared, so a mob keeps any non-player target.
     */
    private static void clearPlayerTarget(Mob mob) {
        if (mob == null) {
            return;
        }
        LivingEntity target = mob.getTarget();
        if (target instanceof Player) {
            mob.setTarget(null);
        }
    }

    /**
     * Clears only this class's maps; navigation and target memory have their own clearAll.
     */
    public static void clearAll() {
        MOB_STATES.clear();
        TACTICAL_POSITIONS.clear();
    }
}
