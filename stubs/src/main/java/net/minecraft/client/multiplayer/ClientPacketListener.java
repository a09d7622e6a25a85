// Stand-in for Minecraft: net.minecraft.client.multiplayer.ClientPacketListener.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;

public class ClientPacketListener {
    private final List<Packet<?>> sent = new ArrayList<>();

    /**
     * In this stub the packet is only appended to a list, unlike Minecraft, which sends it over
     * the connection.
     */
    public void send(Packet<?> packet) {
        sent.add(packet);
    }

    public List<Packet<?>> getSentPackets() {
        return sent;
    }
}
