/*
 * Keeps in-memory runtime state per entity UUID and creates player data lazily on the first
 * lookup; nothing here saves it, so entries last until removed or cleared.
 */
package com.zallerio.underworld.core.runtime;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class EntityRuntimeManager {
    private final Map<UUID, EntityRuntimeData> runtimeData = new HashMap<>();

    public PlayerRuntimeData getPlayerData(ServerPlayer player) {
        UUID uuid = player.getUUID();
        // Entries are only ever created here as PlayerRuntimeData, so the cast holds for every
        // stored value.
        EntityRuntimeData data = runtimeData.computeIfAbsent(uuid, PlayerRuntimeData::new);
        return (PlayerRuntimeData) data;
    }

    public void remove(UUID uuid) {
        runtimeData.remove(uuid);
    }

    public void clear() {
        runtimeData.clear();
    }

    public int size() {
        return runtimeData.size();
    }
}
