/*
 * Keeps a process-wide table of player snapshots keyed by UUID, so other code can find players by
 * dimension and distance without holding live player objects. Callers add or refresh entries with
 * addPlayer and updatePlayer, and drop them with removePlayer or cleanupOnlinePlayers. The map is
 * a ConcurrentHashMap, but each snapshot inside it is changed in place.
 */
package com.zallerio.underworld.monster.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public final class MonsterWorldState {
   private static final Map<UUID, PlayerSnapshot> PLAYERS = new ConcurrentHashMap<>();

   private MonsterWorldState() {
   }

   public static void addPlayer(ServerPlayer player) {
      if (player != null) {
         PLAYERS.put(player.getUUID(), createSnapshot(player));
      }
   }

   public static void removePlayer(UUID uuid) {
      if (uuid != null) {
         PLAYERS.remove(uuid);
      }
   }

   public static void updatePlayer(ServerPlayer player) {
      if (player != null) {
         PlayerSnapshot snapshot = PLAYERS.get(player.getUUID());
         // A player who is not yet tracked is added instead of ignored, so calling updatePlayer
         // alone is enough to register someone.
         if (snapshot == null) {
            addPlayer(player);
         } else {
            // Refreshing in place keeps the same snapshot object, and update also marks it alive
            // again.
            snapshot.update(player.level().dimension(), player.blockPosition(), player.position(), player.getHealth(), player.level().getGameTime());
         }

      }
   }

   public static void cleanupOnlinePlayers(Iterable<ServerPlayer> onlinePlayers) {
      Set<UUID> onlineUuids = new HashSet<>();

      for (ServerPlayer player : onlinePlayers) {
         onlineUuids.add(player.getUUID());
      }

      // Every UUID that is not among the given players is dropped, so an empty iterable clears the
      // whole table.
      PLAYERS.keySet().removeIf((uuid) -> {
         return !onlineUuids.contains(uuid);
      });
   }

   public static List<PlayerSnapshot> getPlayers(ResourceKey<Level> dimension) {
      List<PlayerSnapshot> result = new ArrayList<>();

      for (PlayerSnapshot snapshot : PLAYERS.values()) {
         if (snapshot != null && snapshot.isAlive() && snapshot.getDimension().equals(dimension)) {
            result.add(snapshot);
         }
      }

      // This list is read-only, unlike the one from getNearbyPlayers, which is returned as built.
      return Collections.unmodifiableList(result);
   }

   public static List<PlayerSnapshot> getNearbyPlayers(ResourceKey<Level> dimension, double x, double y, double z, double range) {
      List<PlayerSnapshot> result = new ArrayList<>();
      // Squared distances avoid a square root. For example, a range of 16 gives 256; a snapshot
      // whose block center is 10 blocks off in x and 12 in z scores 100 + 144 = 244, so it is
      // kept.
      double maxDistanceSqr = range * range;

      for (PlayerSnapshot snapshot : PLAYERS.values()) {
         if (snapshot != null && snapshot.isAlive() && snapshot.getDimension().equals(dimension)) {
            double distanceSqr = snapshot.getPosition().distToCenterSqr(x, y, z);
            if (distanceSqr <= maxDistanceSqr) {
               result.add(snapshot);
            }
         }
      }

      return result;
   }

   public static PlayerSnapshot getPlayer(UUID uuid) {
      return uuid == null ? null : PLAYERS.get(uuid);
   }

   public static int getPlayerCount() {
      return PLAYERS.size();
   }

   public static void clear() {
      PLAYERS.clear();
   }

   private static PlayerSnapshot createSnapshot(ServerPlayer player) {
      return new PlayerSnapshot(player.getUUID(), player.level().dimension(), player.blockPosition(), player.position(), player.getHealth(), player.level().getGameTime());
   }
}
