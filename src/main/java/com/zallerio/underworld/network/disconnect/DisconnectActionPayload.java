/*
 * Wraps one DisconnectAction as a custom network packet. TYPE gives the packet its identifier,
 * STREAM_CODEC turns the record into bytes and back through encode and decode, and type() hands
 * TYPE to the network layer so the packet reaches the handler registered for that identifier.
 */
package com.zallerio.underworld.network.disconnect;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record DisconnectActionPayload(
        DisconnectAction action
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<DisconnectActionPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath(
                            "underworld",
                            "disconnect_action"
                    )
            );

    public static final StreamCodec<FriendlyByteBuf, DisconnectActionPayload> STREAM_CODEC =
            StreamCodec.of(
                    DisconnectActionPayload::encode,
                    DisconnectActionPayload::decode
            );

    private static void encode(
            FriendlyByteBuf buf,
            DisconnectActionPayload payload
    ) {
        // writeEnum stores the constant's ordinal, so reordering DisconnectAction changes what a
        // received packet means; both sides must use the same enum.
        buf.writeEnum(payload.action());
    }

    private static DisconnectActionPayload decode(
            FriendlyByteBuf buf
    ) {
        return new DisconnectActionPayload(
                buf.readEnum(DisconnectAction.class)
        );
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
