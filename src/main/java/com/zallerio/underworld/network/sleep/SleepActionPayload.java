/*
 * Carries one SleepAction as a custom network packet with the same layout as the disconnect
 * payload: TYPE identifies it, STREAM_CODEC writes and reads the action, and type() returns TYPE
 * for routing.
 */
package com.zallerio.underworld.network.sleep;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SleepActionPayload(
        SleepAction action
) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SleepActionPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath(
                            "underworld",
                            "sleep_action"
                    )
            );

    public static final StreamCodec<FriendlyByteBuf, SleepActionPayload> STREAM_CODEC =
            StreamCodec.of(
                    SleepActionPayload::encode,
                    SleepActionPayload::decode
            );

    private static void encode(
            FriendlyByteBuf buf,
            SleepActionPayload payload
    ) {
        buf.writeEnum(payload.action());
    }

    private static SleepActionPayload decode(
            FriendlyByteBuf buf
    ) {
        // readEnum maps the received ordinal back to a constant, so REQUEST_SLEEP and REQUEST_QUIT
        // must keep the same order on both sides, and an ordinal past the end fails decoding.
        return new SleepActionPayload(
                buf.readEnum(SleepAction.class)
        );
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
