/*
 * Registers the mod's custom payloads and their handlers, and sends packets from server to client.
 * Four payload types go from server to client and are handed to ClientPacketHandler. Three go from
 * client to server and drive sleep requests, sleep quitting and enhancement table actions. Each
 * handler defers its work with enqueueWork, so it runs on the main game thread instead of the
 * network thread.
 */
package com.zallerio.underworld.network;

import com.zallerio.underworld.client.ClientPacketHandler;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.enhancement.network.EnhancementActionPayload;
import com.zallerio.underworld.network.disconnect.DisconnectActionPayload;
import com.zallerio.underworld.network.sleep.SleepActionPayload;
import com.zallerio.underworld.player.disconnect.DisconnectManager;
import com.zallerio.underworld.player.disconnect.DisconnectReason;
import com.zallerio.underworld.player.sleep.SleepBroadcastManager;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetwork {
   private static final boolean DEBUG = false;
   /**
    * Read from the loaded mod's metadata, with a fixed fallback string if no mod container with
    * this id is found.
    */
   public static final String MOD_VERSION = ModList.get().getModContainerById("underworld").map((c) -> {
      return c.getModInfo().getVersion().toString();
   }).orElse("1.0.0");

   public static void register(RegisterPayloadHandlersEvent event) {
      // Versioning the registrar with this string ties the payload channel to the mod version, so
      // client and server must have matching versions.
      PayloadRegistrar registrar = event.registrar("underworld").versioned(MOD_VERSION);
      // The client-bound handlers only queue the packet for ClientPacketHandler, which receives
      // each packet type through its own handle call.
      registrar.playToClient(CraftingProgressPacket.TYPE, CraftingProgressPacket.STREAM_CODEC, (packet, context) -> {
         context.enqueueWork(() -> {
            ClientPacketHandler.handle(packet);
         });
      });
      registrar.playToClient(CraftingRestrictionPacket.TYPE, CraftingRestrictionPacket.STREAM_CODEC, (packet, context) -> {
         context.enqueueWork(() -> {
            ClientPacketHandler.handle(packet);
         });
      });
      registrar.playToClient(PlayerDataSyncPacket.TYPE, PlayerDataSyncPacket.STREAM_CODEC, (packet, context) -> {
         context.enqueueWork(() -> {
            ClientPacketHandler.handle(packet);
         });
      });
      registrar.playToClient(BloodMoonSyncPacket.TYPE, BloodMoonSyncPacket.STREAM_CODEC, (packet, context) -> {
         context.enqueueWork(() -> {
            ClientPacketHandler.handle(packet);
         });
      });
      registrar.playToServer(SleepActionPayload.TYPE, SleepActionPayload.STREAM_CODEC, (payload, context) -> {
         context.enqueueWork(() -> {
            Player sender = context.player();
            // Packets whose sender is not a server player are ignored.
            if (sender instanceof ServerPlayer player) {
               // Only REQUEST_SLEEP is acted on; any other action is dropped.
               switch (payload.action()) {
                  case REQUEST_SLEEP:
                     debug("[Underworld Network] " + player.getName().getString() + " request sleep");
                     handleSleepRequest(player);
                     break;
                  default:
                     break;
               }
            }
         });
      });
      registrar.playToServer(DisconnectActionPayload.TYPE, DisconnectActionPayload.STREAM_CODEC, (payload, context) -> {
         context.enqueueWork(() -> {
            Player sender = context.player();
            if (sender instanceof ServerPlayer player) {
               switch (payload.action()) {
                  case REQUEST_SLEEP_QUIT:
                     debug("[Underworld Disconnect] " + player.getName().getString() + " sleep quit");
                     // The quit is flagged and recorded before the connection closes, and a
                     // sleeping player is taken out of bed before the disconnect.
                     DisconnectManager.markNormalSleepQuit(player);
                     DisconnectManager.recordDisconnect(player, DisconnectReason.NORMAL_SLEEP_QUIT);
                     if (player.isSleeping()) {
                        player.stopSleepInBed(false, false);
                     }

                     player.connection.disconnect(Component.literal("Quit"));
                     break;
                  default:
                     break;
               }
            }
         });
      });
      registrar.playToServer(EnhancementActionPayload.TYPE, EnhancementActionPayload.STREAM_CODEC, (payload, context) -> {
         context.enqueueWork(() -> {
            Player sender = context.player();
            // 仅当客户端所指的容器仍是当前打开的强化台菜单时才执行
            if (sender instanceof ServerPlayer player && player.containerMenu.containerId == payload.containerId()) {
               // Passes button id 0 to the open enhancement table menu's clickMenuButton on the
               // server.
               if (player.containerMenu instanceof EnhancementTableMenu menu) {
                  menu.clickMenuButton(player, 0);
               }
            }
         });
      });
   }

   private static void handleSleepRequest(ServerPlayer player) {
      debug("[Underworld Network] " + player.getName().getString() + " handle sleep request");
      SleepBroadcastManager.startRequest(player);
   }

   public static void sendToPlayer(ServerPlayer player, CraftingProgressPacket packet) {
      // The empty array means no extra payloads are sent along with this one.
      PacketDistributor.sendToPlayer(player, packet, new CustomPacketPayload[0]);
   }

   public static void sendRestriction(ServerPlayer player, CraftingRestrictionPacket packet) {
      PacketDistributor.sendToPlayer(player, packet, new CustomPacketPayload[0]);
   }

   public static void sendPlayerData(ServerPlayer player, PlayerDataSyncPacket packet) {
      PacketDistributor.sendToPlayer(player, packet, new CustomPacketPayload[0]);
   }

   private static void debug(String message) {
   }
}
