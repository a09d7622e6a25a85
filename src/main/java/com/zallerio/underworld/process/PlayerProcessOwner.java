/*
 * Process owner keyed by player UUID; the extra constructor reads the UUID from a ServerPlayer.
 */
package com.zallerio.underworld.process;

import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public record PlayerProcessOwner(
        UUID playerId
) implements ProcessOwner
{
    public PlayerProcessOwner(ServerPlayer player)
    {
        this(player.getUUID());
    }
}
