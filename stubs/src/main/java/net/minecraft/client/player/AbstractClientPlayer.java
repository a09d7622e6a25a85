// Stand-in for Minecraft: net.minecraft.client.player.AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.players.NameAndId;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    public final ClientLevel clientLevel;

    public AbstractClientPlayer(ClientLevel level, NameAndId profile) {
        super(level, profile);
        this.clientLevel = level;
    }
}
