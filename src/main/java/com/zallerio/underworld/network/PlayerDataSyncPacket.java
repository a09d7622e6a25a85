/*
 * Carries a player's level, total experience, maximum health, food and saturation limits, and
 * current food level and saturation to the client under the id underworld:player_data_sync.
 * ModNetwork.sendPlayerData sends it, and the client passes it to ClientPacketHandler.
 */
package com.zallerio.underworld.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record PlayerDataSyncPacket(int level, int totalExperience, double maxHealth, int maxFood, float maxSaturation, int foodLevel, float saturation) implements CustomPacketPayload {
   public static final CustomPacketPayload.Type<PlayerDataSyncPacket> TYPE = new CustomPacketPayload.Type(Identifier.fromNamespaceAndPath("underworld", "player_data_sync"));
   public static final StreamCodec<RegistryFriendlyByteBuf, PlayerDataSyncPacket> STREAM_CODEC;

   public PlayerDataSyncPacket(int level, int totalExperience, double maxHealth, int maxFood, float maxSaturation, int foodLevel, float saturation) {
      this.level = level;
      this.totalExperience = totalExperience;
      this.maxHealth = maxHealth;
      this.maxFood = maxFood;
      this.maxSaturation = maxSaturation;
      this.foodLevel = foodLevel;
      this.saturation = saturation;
   }

   public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }

   public int level() {
      return this.level;
   }

   public int totalExperience() {
      return this.totalExperience;
   }

   public double maxHealth() {
      return this.maxHealth;
   }

   public int maxFood() {
      return this.maxFood;
   }

   public float maxSaturation() {
      return this.maxSaturation;
   }

   public int foodLevel() {
      return this.foodLevel;
   }

   public float saturation() {
      return this.saturation;
   }

   static {
      // Seven codec-and-getter pairs encode the fields in declaration order as int, int, double,
      // int, float, int, float. The constructor receives them in that same order, so a new field
      // needs a pair in the matching position and a constructor parameter in the same place.
      STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.INT, PlayerDataSyncPacket::level, ByteBufCodecs.INT, PlayerDataSyncPacket::totalExperience, ByteBufCodecs.DOUBLE, PlayerDataSyncPacket::maxHealth, ByteBufCodecs.INT, PlayerDataSyncPacket::maxFood, ByteBufCodecs.FLOAT, PlayerDataSyncPacket::maxSaturation, ByteBufCodecs.INT, PlayerDataSyncPacket::foodLevel, ByteBufCodecs.FLOAT, PlayerDataSyncPacket::saturation, PlayerDataSyncPacket::new);
   }
}
