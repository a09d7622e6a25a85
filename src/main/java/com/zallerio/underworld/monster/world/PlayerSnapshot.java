/*
 * Stores the last known state of one player: dimension, block position, exact position, health,
 * whether they are alive, and the game time of the last update. MonsterWorldState refreshes it in
 * place. The UUID never changes, every other field is overwritten by update, and setDead is the
 * only way to clear the alive flag.
 */
package com.zallerio.underworld.monster.world;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PlayerSnapshot {
   private final UUID uuid;
   private ResourceKey<Level> dimension;
   private BlockPos position;
   private Vec3 exactPosition;
   private float health;
   private boolean alive;
   private long lastUpdateGameTime;

   public PlayerSnapshot(UUID uuid, ResourceKey<Level> dimension, BlockPos position, Vec3 exactPosition, float health, long gameTime) {
      this.uuid = uuid;
      this.dimension = dimension;
      // Keeps an immutable copy, so a mutable block position that the caller moves later does not
      // shift this snapshot.
      this.position = position.immutable();
      this.exactPosition = exactPosition;
      this.health = health;
      this.alive = true;
      this.lastUpdateGameTime = gameTime;
   }

   public PlayerSnapshot(UUID uuid, ResourceKey<Level> dimension, BlockPos position, float health, long gameTime) {
      // When no exact position is given, the center of the block is used.
      this(uuid, dimension, position, Vec3.atCenterOf(position), health, gameTime);
   }

   public UUID getUuid() {
      return this.uuid;
   }

   public ResourceKey<Level> getDimension() {
      return this.dimension;
   }

   public BlockPos getPosition() {
      return this.position;
   }

   public Vec3 getExactPosition() {
      // Falls back to the block center if a null exact position was stored.
      return this.exactPosition != null ? this.exactPosition : Vec3.atCenterOf(this.position);
   }

   public float getHealth() {
      return this.health;
   }

   public boolean isAlive() {
      return this.alive;
   }

   public long getLastUpdateGameTime() {
      return this.lastUpdateGameTime;
   }

   public void update(ResourceKey<Level> dimension, BlockPos position, Vec3 exactPosition, float health, long gameTime) {
      this.dimension = dimension;
      this.position = position.immutable();
      this.exactPosition = exactPosition;
      this.health = health;
      // Every update marks the player alive again, undoing any earlier setDead.
      this.alive = true;
      this.lastUpdateGameTime = gameTime;
   }

   public void update(ResourceKey<Level> dimension, BlockPos position, float health, long gameTime) {
      this.update(dimension, position, Vec3.atCenterOf(position), health, gameTime);
   }

   public void setDead() {
      this.alive = false;
   }
}
