// Stand-in for Minecraft: net.minecraft.server.network.ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

// No network: sent packets and the disconnect reason are kept.
public class ServerGamePacketListenerImpl {
    public ServerPlayer player;
    private final List<Packet<?>> sentPackets = new ArrayList<>();
    private Component disconnectReason;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
        player.connection = this;
    }

    public void send(Packet<?> packet) {
        sentPackets.add(packet);
    }

    public void disconnect(Component reason) {
        if (disconnectReason == null) {
            disconnectReason = reason;
            player.getServer().getPlayerList().remove(player);
        }
    }

    public boolean isDisconnected() {
        return disconnectReason != null;
    }

    public Component getDisconnectReason() {
        return disconnectReason;
    }

    public List<Packet<?>> getSentPackets() {
        return sentPackets;
    }

    public ServerPlayer getPlayer() {
        return player;
    }
}
