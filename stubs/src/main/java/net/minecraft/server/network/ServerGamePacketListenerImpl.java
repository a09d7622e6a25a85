// Stand-in for Minecraft: net.minecraft.server.network.ServerGamePacketListenerImpl.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;
import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.loading.StandInModLoader;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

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
        // Only recorded, while Minecraft writes the packet to the connection.
        sentPackets.add(packet);
    }

    public void disconnect(Component reason) {
        if (disconnectReason == null) {
            disconnectReason = reason;
            // The player leaves the player list at once, with no disconnect packet sent as in
            // Minecraft.
            player.getServer().getPlayerList().remove(player);
        }
    }

    // A payload from the client: written and read back with its registered codec, then given to its handler.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleCustomPayload(CustomPacketPayload payload) {
        for (PayloadRegistrar.Registration r : StandInModLoader.getPayloadRegistrations()) {
            if (r.type().equals(payload.type()) && r.direction() != PayloadRegistrar.Direction.TO_CLIENT) {
                RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.getServer().registryAccess());
                ((StreamCodec) r.codec()).encode(buf, payload);
                ((IPayloadHandler) r.handler()).handle((CustomPacketPayload) ((StreamCodec) r.codec()).decode(buf),
                        IPayloadContext.of(player));
                return;
            }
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
