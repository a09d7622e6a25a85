/*
 * Converts a crafting restriction result into two integers and back: a restriction code and the
 * required tier's stage level. from encodes on the sending side and toResult decodes on the
 * receiving side. Both must agree on the codes 0 to 3 and on the tier numbering that fromTier
 * expects.
 */
package com.zallerio.underworld.network;

import com.zallerio.underworld.crafting.restriction.RestrictionResult;
import com.zallerio.underworld.crafting.station.CraftingTier;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record CraftingRestrictionPacket(int restrictionType, int tierLevel) implements CustomPacketPayload {
   public static final CustomPacketPayload.Type<CraftingRestrictionPacket> TYPE = new CustomPacketPayload.Type(Identifier.fromNamespaceAndPath("underworld", "crafting_restriction"));
   public static final StreamCodec<RegistryFriendlyByteBuf, CraftingRestrictionPacket> STREAM_CODEC;

   public CraftingRestrictionPacket(int restrictionType, int tierLevel) {
      this.restrictionType = restrictionType;
      this.tierLevel = tierLevel;
   }

   public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
      return TYPE;
   }

   public int restrictionType() {
      return this.restrictionType;
   }

   public int tierLevel() {
      return this.tierLevel;
   }

   public static CraftingRestrictionPacket from(RestrictionResult result) {
      int type;
      // Codes are: success 0, blacklisted item 1, blacklisted mod 2, higher tier needed 3. Any
      // other result type throws.
      switch (result.getType()) {
         case SUCCESS:
            type = 0;
            break;
         case BLACKLIST_ITEM:
            type = 1;
            break;
         case BLACKLIST_MOD:
            type = 2;
            break;
         case NEED_HIGHER_TIER:
            type = 3;
            break;
         default:
            throw new MatchException(null, null);
      }

      // -1 means the result has no required tier.
      int tier = -1;
      if (result.getRequiredTier() != null) {
         // The stage level is sent unchanged, and fromTier maps only 0 through 6 back to tiers.
         tier = result.getRequiredTier().getStageLevel();
      }

      return new CraftingRestrictionPacket(type, tier);
   }

   public RestrictionResult toResult() {
      RestrictionResult result;
      // An unknown code decodes as success instead of failing.
      switch (this.restrictionType) {
         case 0:
            result = RestrictionResult.success();
            break;
         case 1:
            result = RestrictionResult.blacklistItem();
            break;
         case 2:
            result = RestrictionResult.blacklistMod();
            break;
         case 3:
            // The tier level matters only for code 3. For example, a packet (3, 3) becomes
            // needTier(IRON).
            result = RestrictionResult.needTier(fromTier(this.tierLevel));
            break;
         default:
            result = RestrictionResult.success();
      }

      return result;
   }

   /**
    * Maps 0 through 6 to BACKPACK through ADAMANTIUM, in order. Any other value, including the -1
    * sent when there is no tier, becomes FLINT.
    */
   private static CraftingTier fromTier(int level) {
      CraftingTier tier;
      switch (level) {
         case 0:
            tier = CraftingTier.BACKPACK;
            break;
         case 1:
            tier = CraftingTier.FLINT;
            break;
         case 2:
            tier = CraftingTier.COPPER;
            break;
         case 3:
            tier = CraftingTier.IRON;
            break;
         case 4:
            tier = CraftingTier.ANCIENT_METAL;
            break;
         case 5:
            tier = CraftingTier.MITHRIL;
            break;
         case 6:
            tier = CraftingTier.ADAMANTIUM;
            break;
         default:
            tier = CraftingTier.FLINT;
      }

      return tier;
   }

   static {
      // Encoded as two ints, restrictionType then tierLevel.
      STREAM_CODEC = StreamCodec.composite(ByteBufCodecs.INT, CraftingRestrictionPacket::restrictionType, ByteBufCodecs.INT, CraftingRestrictionPacket::tierLevel, CraftingRestrictionPacket::new);
   }
}
