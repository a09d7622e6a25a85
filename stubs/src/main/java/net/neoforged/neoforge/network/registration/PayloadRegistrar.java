// Stand-in for NeoForge: net.neoforged.neoforge.network.registration.PayloadRegistrar.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public enum Direction {
        TO_CLIENT,
        TO_SERVER,
        BIDIRECTIONAL
    }

    public record Registration(String version, Direction direction, CustomPacketPayload.Type<?> type,
                               StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler) {
    }

    private final String version;
    private final List<Registration> registrations;

    public PayloadRegistrar(String version) {
        this(version, new ArrayList<>());
    }

    private PayloadRegistrar(String version, List<Registration> registrations) {
        this.version = version;
        this.registrations = registrations;
    }

    // Shares the registration list with the registrar it came from.
    public PayloadRegistrar versioned(String version) {
        return new PayloadRegistrar(version, registrations);
    }

    /**
     * Returns this registrar unchanged and records nothing. In NeoForge, optional() gives a
     * registrar whose payloads are marked optional, so a side that lacks them can still connect.
     * Here a Registration carries no such flag.
     */
    public PayloadRegistrar optional() {
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration(version, Direction.TO_CLIENT, type, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration(version, Direction.TO_SERVER, type, codec, handler));
        return this;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        registrations.add(new Registration(version, Direction.BIDIRECTIONAL, type, codec, handler));
        return this;
    }

    public String getVersion() {
        return version;
    }

    public List<Registration> getRegistrations() {
        return registrations;
    }
}
