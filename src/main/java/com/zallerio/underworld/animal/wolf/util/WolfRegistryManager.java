/*
 * Keeps each player's saved set of tamed wolves in step with the wolves' real owners. Two static
 * in-memory tables cover the times when a player or a wolf is not loaded: a wolf-to-owner map, and
 * a set of wolves that died while their owner was offline. bindWolf and onWolfKilled write these
 * tables and update online owners at once. reconcilePlayerWolves applies what was recorded when
 * that player is next handled. After resetMemory empties the tables, isWolfRegistered refills map
 * entries from online players' saved sets.
 */
package com.zallerio.underworld.animal.wolf.util;

import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.wolf.Wolf;

/**
 * 灵狼归属登记管理器
 * <p>
 * 玩家的附灵狼集合（UnderworldPlayerAttachment）随玩家存档；
 * 本类另在内存中记录本次运行里 狼 → 主人 的对应关系。
 */
public final class WolfRegistryManager {

    /** 狼 UUID → 主人 UUID（仅内存，服务器停止时清空） */
    private static final Map<UUID, UUID> WOLF_OWNERS = new HashMap<>();

    /** 主人离线时死亡的狼，待主人下次整理时移除 */
    private static final Set<UUID> DEAD_WOLVES = new HashSet<>();

    private WolfRegistryManager() {}

    /**
     * 整理玩家的附灵狼集合，返回整理后的数量。
     */
    public static int reconcilePlayerWolves(ServerPlayer player) {
        UnderworldPlayerAttachment data = player.getData(ModAttachments.PLAYER_DATA);
        UUID ownerUuid = player.getUUID();
        MinecraftServer server = player.level().getServer();

        // Wolves bound while the owner was offline join the set now.
        for (Map.Entry<UUID, UUID> entry : WOLF_OWNERS.entrySet()) {
            if (ownerUuid.equals(entry.getValue())) {
                data.addTamedWolf(entry.getKey());
            }
        }

        // Loops over a copy because the body removes entries from the set it reads.
        for (UUID wolfUuid : new ArrayList<>(data.getTamedWolfUuids())) {
            // remove both tests for the death mark and clears it, so the wolf is dropped once and
            // the mark does not linger for later calls.
            if (DEAD_WOLVES.remove(wolfUuid)) {
                data.removeTamedWolf(wolfUuid);
                continue;
            }
            UUID registeredOwner = WOLF_OWNERS.get(wolfUuid);
            // A map entry naming another player wins: the wolf leaves this set and the map is left
            // untouched.
            if (registeredOwner != null && !registeredOwner.equals(ownerUuid)) {
                data.removeTamedWolf(wolfUuid);
                continue;
            }
            // A wolf that is not loaded keeps its place: it may still be alive.
            Wolf wolf = findWolf(server, wolfUuid);
            if (wolf == null) continue;
            // A loaded wolf is checked live and dropped if it is dead, untamed or owned by someone
            // else. The two-argument remove clears the map entry only if it still names this
            // player; otherwise the entry is refreshed for later lookups.
            if (!wolf.isAlive() || !wolf.isTame() || !ownerUuid.equals(resolveOwnerUuid(wolf))) {
                data.removeTamedWolf(wolfUuid);
                WOLF_OWNERS.remove(wolfUuid, ownerUuid);
            } else {
                WOLF_OWNERS.put(wolfUuid, ownerUuid);
            }
        }
        return data.getTamedWolfCount();
    }

    /**
     * 解析狼的主人 UUID；没有主人时返回 null。
     */
    public static UUID resolveOwnerUuid(Wolf wolf) {
        // The wolf's own owner reference comes first; the memory map is only a fallback when the
        // wolf has none.
        EntityReference<LivingEntity> owner = wolf.getOwnerReference();
        if (owner != null) {
            return owner.getUUID();
        }
        return WOLF_OWNERS.get(wolf.getUUID());
    }

    /**
     * 将狼登记到主人名下（从旧主人名下移除）。
     */
    public static void bindWolf(MinecraftServer server, UUID ownerUuid, UUID wolfUuid) {
        if (ownerUuid == null || wolfUuid == null) return;
        // Rebinding clears any pending death mark, so a later reconcile will not drop the wolf.
        DEAD_WOLVES.remove(wolfUuid);
        UUID previous = WOLF_OWNERS.put(wolfUuid, ownerUuid);
        // A previous owner who is offline is not edited here; at their next reconcile the map
        // names the new owner and the wolf is dropped from their set.
        if (previous != null && !previous.equals(ownerUuid)) {
            ServerPlayer previousOwner = server.getPlayerList().getPlayer(previous);
            if (previousOwner != null) {
                previousOwner.getData(ModAttachments.PLAYER_DATA).removeTamedWolf(wolfUuid);
            }
        }
        // A new owner who is offline picks the wolf up from the map at their next reconcile.
        ServerPlayer owner = server.getPlayerList().getPlayer(ownerUuid);
        if (owner != null) {
            owner.getData(ModAttachments.PLAYER_DATA).addTamedWolf(wolfUuid);
        }
    }

    /**
     * 狼是否已登记。
     */
    public static boolean isWolfRegistered(MinecraftServer server, UUID wolfUuid) {
        if (WOLF_OWNERS.containsKey(wolfUuid)) return true;
        // After a restart the memory is empty; an online owner's saved set still counts.
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // The first online player whose saved set holds the wolf is written back as its owner,
            // so later calls hit the map directly.
            if (player.getData(ModAttachments.PLAYER_DATA).getTamedWolfUuids().contains(wolfUuid)) {
                WOLF_OWNERS.put(wolfUuid, player.getUUID());
                return true;
            }
        }
        return false;
    }

    /**
     * 已驯服的狼死亡：从主人名下移除。
     */
    public static void onWolfKilled(MinecraftServer server, Wolf wolf) {
        UUID wolfUuid = wolf.getUUID();
        // The set merges the map owner and the reference owner, so the same owner is handled once
        // and two different owners are both cleared.
        Set<UUID> owners = new HashSet<>();
        // The map entry is removed first, so resolveOwnerUuid below can return only the wolf's own
        // owner reference.
        UUID registeredOwner = WOLF_OWNERS.remove(wolfUuid);
        if (registeredOwner != null) owners.add(registeredOwner);
        UUID ownerUuid = resolveOwnerUuid(wolf);
        if (ownerUuid != null) owners.add(ownerUuid);

        for (UUID uuid : owners) {
            ServerPlayer owner = server.getPlayerList().getPlayer(uuid);
            if (owner != null) {
                owner.getData(ModAttachments.PLAYER_DATA).removeTamedWolf(wolfUuid);
            } else {
                // An offline owner's data cannot be edited now, so the wolf is marked and leaves
                // that owner's set at their next reconcile.
                DEAD_WOLVES.add(wolfUuid);
            }
        }
    }

    /**
     * 清空内存记录（服务器停止时）。
     */
    public static void resetMemory() {
        WOLF_OWNERS.clear();
        DEAD_WOLVES.clear();
    }

    private static Wolf findWolf(MinecraftServer server, UUID wolfUuid) {
        if (server == null) return null;
        // Searches every dimension; a wolf that is not loaded anywhere gives null.
        for (ServerLevel level : server.getAllLevels()) {
            Entity entity = level.getEntity(wolfUuid);
            if (entity instanceof Wolf wolf) return wolf;
        }
        return null;
    }
}
