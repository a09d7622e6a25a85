/*
 * Carries crafting progress to a client as two integers, a progress value and a total tick count,
 * under the id underworld:crafting_progress. ModNetwork.sendToPlayer sends it, and the client
 * hands it to ClientPacketHandler.
 */
package com.zallerio.underworld.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CraftingProgressPacket(int progress, int totalTicks) implements CustomPacketPayload {
   public static final CustomPacketPayload.Type<CraftingProgressPacket> TYPE = new CustomPacketPayload.Type(Identifier.fromNamespaceAndPath("underworld", "crafting_progress"));
   public static final StreamCodec<RegistryFriendlyByteBuf, CraftingProgressPacket> STREAM_CODEC;

   public CraftingProgressPacket(int progress, int totalTicks) {
      this.progress = progress;
      this.totalTicks = totalTicks;
   }

   public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }

   public int progress() {
      return this.progress;
   }

   public int totalTicks() {
      return this.totalTicks;
   }

   static {
      // The fields are written and read in this order, progress then totalTicks, so swapping the
      // pairs would swap the values on the other side.
      STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.INT, CraftingProgressPacket::progress, ByteBufCodecs.INT, CraftingProgressPacket::totalTicks, CraftingProgressPacket::new);
   }
}
