/*
 * Persists disconnect records as a map from player UUID to record. set() replaces an entry and
 * marks the data dirty so it is written on the next save; the codec stores the map under records
 * with UUIDs as strings and rebuilds an instance through fromCodec.
 */
package com.zallerio.underworld.player.disconnect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.level.saveddata.SavedData;

public class DisconnectSavedData extends SavedData {

    private final Map<UUID, PlayerDisconnectRecord> records =
        new HashMap<>();

    public PlayerDisconnectRecord get(UUID uuid) {
        return records.get(uuid);
    }

    public void set(PlayerDisconnectRecord record) {
        records.put(record.getUuid(), record);
        this.setDirty();
    }

    public Map<UUID, PlayerDisconnectRecord> getAll() {
        // Returns the live map, not a copy; set() is the path that marks changes for saving.
        return records;
    }

    /**
     * UUID.fromString throws on a malformed key string during decoding.
     */
    public static final Codec<DisconnectSavedData> CODEC =
            RecordCodecBuilder.create(instance ->
                    instance.group(
                            Codec.unboundedMap(
                                    Codec.STRING.xmap(UUID::fromString, UUID::toString),
                                    PlayerDisconnectRecord.CODEC
                            ).fieldOf("records")
                            .forGetter(data -> data.records)
                    ).apply(instance, DisconnectSavedData::fromCodec)
            );

    private static DisconnectSavedData fromCodec(Map<UUID, PlayerDisconnectRecord> records) {

        DisconnectSavedData data = new DisconnectSavedData();

        // The records field is final and starts empty, so decoded entries are copied into a fresh
        // instance.
        data.records.putAll(records);

        return data;
    }
}
