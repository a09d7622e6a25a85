/*
 * Network payload whose only field is a container menu id. The id is written and read as a VarInt
 * under the type id underworld:enhancement_action.
 */
package com.zallerio.underworld.enhancement.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record EnhancementActionPayload(int containerId) implements CustomPacketPayload {

    public static final Type<EnhancementActionPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("underworld", "enhancement_action"));

    /**
     * composite pairs the containerId getter for writing with the canonical constructor for
     * reading, so a new field has to be added to both.
     */
    public static final StreamCodec<ByteBuf, EnhancementActionPayload> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT,
                    EnhancementActionPayload::containerId,
                    EnhancementActionPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
