// Stand-in for NeoForge: net.neoforged.neoforge.client.network.ClientPacketDistributor.
package net.neoforged.neoforge.client.network;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPacketDistributor {
    // Client side only; payloads are kept here.
    public static final List<CustomPacketPayload> SENT = new ArrayList<>();

    private ClientPacketDistributor() {
    }

    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        // Only records the payloads in SENT; NeoForge sends them to the server.
        SENT.add(payload);
        SENT.addAll(List.of(payloads));
    }
}
