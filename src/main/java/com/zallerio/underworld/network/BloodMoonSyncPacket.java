/*
 * Carries one flag saying whether the blood moon is active. ModNetwork registers it as
 * server-to-client under the id underworld:blood_moon_sync and passes it to ClientPacketHandler.
 */
package com.zallerio.underworld.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record BloodMoonSyncPacket(boolean active) implements CustomPacketPayload {
   public static final Type<BloodMoonSyncPacket> TYPE = new Type(Identifier.fromNamespaceAndPath("underworld", "blood_moon_sync"));
   public static final StreamCodec<RegistryFriendlyByteBuf, BloodMoonSyncPacket> STREAM_CODEC;

   public BloodMoonSyncPacket(boolean active) {
      this.active = active;
   }

   public Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }

   public boolean active() {
      return this.active;
   }

   static {
      // The flag is written as a single boolean and read back through the record constructor.
      STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.BOOL, BloodMoonSyncPacket::active, BloodMoonSyncPacket::new);
   }
}
