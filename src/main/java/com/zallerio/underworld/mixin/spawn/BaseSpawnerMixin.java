/*
 * Gives each mob spawner a limited number of successful spawn waves, 15 by default, and switches
 * it off once they are used up. When serverTick reaches its levelEvent call, a flag records that
 * the current wave spawned something. The next delay call consumes that flag, counts one wave down
 * and marks the owning block entity changed. At zero the spawn data is cleared with smoke and
 * sound, and serverTick is cancelled from then on. The remaining count is written by save and read
 * back by load under its own key.
 */
package com.zallerio.underworld.mixin.spawn;

import com.mojang.datafixers.util.Either;
import com.mojang.logging.LogUtils;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BaseSpawner.class)
public abstract class BaseSpawnerMixin {
    @Unique private static final Logger underworld$LOGGER = LogUtils.getLogger();
    @Unique private static final boolean DEBUG = false;
    @Unique private static final int DEFAULT_MAX_SPAWNS = 15;
    @Unique private static final String NBT_KEY_SPAWNS_LEFT = "underworld_spawns_left";
    /**
     * Waves still allowed; decremented once per wave in delay, and any value of 0 or below stops
     * ticking.
     */
    @Unique private int underworld$spawnsLeft = DEFAULT_MAX_SPAWNS;
    /**
     * Set when a wave spawned at least one mob, so several mobs in one wave still count as a
     * single wave; cleared by the next delay call.
     */
    @Unique private boolean underworld$waveSpawnSuccessful = false;

    @Shadow private WeightedList<SpawnData> spawnPotentials;
    @Shadow private @Nullable SpawnData nextSpawnData;
    @Shadow private @Nullable Entity displayEntity;
    @Shadow private int spawnDelay;
    @Shadow public abstract @Nullable Either<BlockEntity, Entity> getOwner();

    @Inject(method = "<init>", at = @At("RETURN"))
    private void underworld$initSpawnsLeft(final CallbackInfo ci) {
        this.underworld$spawnsLeft = DEFAULT_MAX_SPAWNS;
    }

    @Inject(method = "serverTick", at = @At("HEAD"), cancellable = true)
    private void underworld$cancelIfExhausted(final ServerLevel level, final BlockPos pos, final CallbackInfo ci) {
        // Cancelling at HEAD skips the whole tick of an exhausted spawner, including its spawn
        // attempt and countdown.
        if (this.underworld$spawnsLeft <= 0) {
            ci.cancel();
        }
    }

    @Inject(
            method = "serverTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/server/level/ServerLevel;levelEvent(ILnet/minecraft/core/BlockPos;I)V"
            )
    )
    private void underworld$onSingleMobSpawned(final ServerLevel level, final BlockPos pos, final CallbackInfo ci) {
        this.underworld$waveSpawnSuccessful = true;
    }

    @Inject(method = "delay", at = @At("HEAD"))
    private void underworld$onDelayTriggered(final Level level, final BlockPos pos, final CallbackInfo ci) {
        // delay also runs after a spawn attempt that produced nothing; without the flag those
        // calls would use up waves too.
        if (!this.underworld$waveSpawnSuccessful) {
            return;
        }

        this.underworld$waveSpawnSuccessful = false;

        // On a non-server level the flag is still cleared, but no wave is counted.
        if (level instanceof ServerLevel serverLevel) {
            this.underworld$spawnsLeft--;
            this.underworld$markChanged();
            if (this.underworld$spawnsLeft <= 0) {
                this.underworld$depleteSpawner(serverLevel, pos);
            }
            return;
        }
    }

    @Unique
    private void underworld$depleteSpawner(final ServerLevel level, final BlockPos pos) {
        // An empty tag carries no entity id, and with an empty potentials list and a delay of -1
        // nothing is left to spawn or display.
        this.nextSpawnData = new SpawnData(
                new CompoundTag(),
                Optional.empty(),
                Optional.empty()
        );
        this.spawnPotentials = WeightedList.of();
        this.displayEntity = null;
        this.spawnDelay = -1;

        level.sendParticles(ParticleTypes.LARGE_SMOKE,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                24, 0.35, 0.35, 0.35, 0.02);
        level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS,
                1.0F, 0.8F);

        final BlockState state = level.getBlockState(pos);
        // Passing the same state as old and new sends the block's update to clients, so the
        // emptied spawner reaches them.
        level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
        this.underworld$markChanged();
    }

    @Unique
    private void underworld$markChanged() {
        // Only a spawner owned by a block entity is marked for saving; a null owner or one held by
        // an entity is left alone.
        final Either<BlockEntity, Entity> owner = this.getOwner();
        if (owner != null && owner.left().isPresent()) {
            owner.left().get().setChanged();
        }
    }

    @Inject(method = "load", at = @At("TAIL"))
    private void underworld$loadSpawnsLeft(
            final @Nullable Level level,
            final BlockPos pos,
            final ValueInput input,
            final CallbackInfo ci
    ) {
        // Data without the key starts at 15.
        this.underworld$spawnsLeft = input.getIntOr(NBT_KEY_SPAWNS_LEFT, DEFAULT_MAX_SPAWNS);

        // An exhausted count paired with spawn data that still names an entity id is reset to 15,
        // so a spawner given a mob to spawn works again.
        if (this.underworld$spawnsLeft <= 0 && this.nextSpawnData != null
                && !this.nextSpawnData.getEntityToSpawn().getString("id").isEmpty()) {
            this.underworld$spawnsLeft = DEFAULT_MAX_SPAWNS;
        }

        if (this.underworld$spawnsLeft <= 0) {
            this.displayEntity = null;
            this.spawnDelay = -1;
        }
    }

    @Inject(method = "save", at = @At("TAIL"))
    private void underworld$saveSpawnsLeft(final ValueOutput output, final CallbackInfo ci) {
        // Clamped, so a count below zero is saved as 0.
        output.putInt(NBT_KEY_SPAWNS_LEFT, Math.max(0, this.underworld$spawnsLeft));
    }
}
