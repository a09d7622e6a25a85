/*
 * Mutable holder for one player's disconnect status and game time, keyed by a UUID that cannot
 * change, with a Codec for saving and loading it. A record made with the public constructor starts
 * as SAFE at game time 0 until the setters run. Decoding goes through the private constructor that
 * sets all three fields.
 */
package com.zallerio.underworld.player.disconnect;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.UUID;

/**
 * The last disconnect of one player: its status and the game time it happened at.
 */
public class PlayerDisconnectRecord {

    /**
     * The UUID is stored as its string form and the status by its constant name, so renaming a
     * DisconnectStatus constant stops records saved under the old name from decoding.
     */
    public static final Codec<PlayerDisconnectRecord> CODEC =
            RecordCodecBuilder.create(instance ->
                    instance.group(
                            Codec.STRING.xmap(UUID::fromString, UUID::toString).fieldOf("uuid")
                                    .forGetter(PlayerDisconnectRecord::getUuid),
                            Codec.STRING.xmap(DisconnectStatus::valueOf, DisconnectStatus::name).fieldOf("status")
                                    .forGetter(PlayerDisconnectRecord::getStatus),
                            Codec.LONG.fieldOf("gameTime")
                                    .forGetter(PlayerDisconnectRecord::getGameTime)
                    ).apply(instance, PlayerDisconnectRecord::new)
            );

    private final UUID uuid;
    private DisconnectStatus status = DisconnectStatus.SAFE;
    private long gameTime;

    /**
     * Creates a fresh record: status SAFE and game time 0 until the setters are called.
     */
    public PlayerDisconnectRecord(UUID uuid) {
        this.uuid = uuid;
    }

    private PlayerDisconnectRecord(UUID uuid, DisconnectStatus status, long gameTime) {
        this.uuid = uuid;
        this.status = status;
        this.gameTime = gameTime;
    }

    public UUID getUuid() {
        return uuid;
    }

    public DisconnectStatus getStatus() {
        return status;
    }

    public void setStatus(DisconnectStatus status) {
        this.status = status;
    }

    public long getGameTime() {
        return gameTime;
    }

    public void setGameTime(long gameTime) {
        this.gameTime = gameTime;
    }
}
