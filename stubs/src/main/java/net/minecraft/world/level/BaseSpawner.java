// Stand-in for Minecraft: net.minecraft.world.level.BaseSpawner.
package net.minecraft.world.level;

import com.mojang.datafixers.util.Either;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.jspecify.annotations.Nullable;

public abstract class BaseSpawner {
    private int spawnDelay = 20;
    private WeightedList<SpawnData> spawnPotentials = WeightedList.of();
    private @Nullable SpawnData nextSpawnData;
    private @Nullable Entity displayEntity;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int requiredPlayerRange = 16;

    public BaseSpawner() {
    }

    public void setNextSpawnData(@Nullable Level level, BlockPos pos, SpawnData data) {
        this.nextSpawnData = data;
    }

    public @Nullable SpawnData getNextSpawnData() {
        return nextSpawnData;
    }

    public int getSpawnDelay() {
        return spawnDelay;
    }

    public void setSpawnDelay(int spawnDelay) {
        this.spawnDelay = spawnDelay;
    }

    public @Nullable Entity getDisplayEntity() {
        return displayEntity;
    }

    private boolean isNearPlayer(Level level, BlockPos pos) {
        return level.hasNearbyAlivePlayer(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, requiredPlayerRange);
    }

    public void serverTick(ServerLevel level, BlockPos pos) {
        if (!this.isNearPlayer(level, pos)) return;
        if (this.spawnDelay == -1) this.delay(level, pos);
        if (this.spawnDelay > 0) {
            this.spawnDelay--;
            return;
        }
        SpawnData data = this.nextSpawnData;
        boolean spawned = false;
        if (data != null && !data.getEntityToSpawn().getStringOr("id", "").isEmpty()) {
            // The stand-in does not build the entity; each wave member counts as spawned.
            for (int i = 0; i < this.spawnCount; i++) {
                level.levelEvent(2004, pos, 0);
                spawned = true;
            }
        }
        if (spawned) this.delay(level, pos);
    }

    private void delay(Level level, BlockPos pos) {
        RandomSource random = level.getRandom();
        if (this.maxSpawnDelay <= this.minSpawnDelay) {
            this.spawnDelay = this.minSpawnDelay;
        } else {
            this.spawnDelay = this.minSpawnDelay + random.nextInt(this.maxSpawnDelay - this.minSpawnDelay);
        }
        this.spawnPotentials.getRandom(random).ifPresent(d -> this.setNextSpawnData(level, pos, d));
        this.broadcastEvent(level, pos, 1);
    }

    public void load(@Nullable Level level, BlockPos pos, ValueInput input) {
        this.spawnDelay = input.getShortOr("Delay", (short) 20);
        this.nextSpawnData = input.read("SpawnData", CompoundTag.CODEC)
                .map(tag -> new SpawnData(tag, java.util.Optional.empty(), java.util.Optional.empty()))
                .orElse(this.nextSpawnData);
        this.minSpawnDelay = input.getShortOr("MinSpawnDelay", (short) 200);
        this.maxSpawnDelay = input.getShortOr("MaxSpawnDelay", (short) 800);
        this.spawnCount = input.getShortOr("SpawnCount", (short) 4);
        this.requiredPlayerRange = input.getShortOr("RequiredPlayerRange", (short) 16);
        this.displayEntity = null;
    }

    public void save(ValueOutput output) {
        output.putShort("Delay", (short) this.spawnDelay);
        output.putShort("MinSpawnDelay", (short) this.minSpawnDelay);
        output.putShort("MaxSpawnDelay", (short) this.maxSpawnDelay);
        output.putShort("SpawnCount", (short) this.spawnCount);
        output.putShort("RequiredPlayerRange", (short) this.requiredPlayerRange);
        if (this.nextSpawnData != null) {
            output.store("SpawnData", CompoundTag.CODEC, this.nextSpawnData.getEntityToSpawn());
        }
    }

    public abstract void broadcastEvent(Level level, BlockPos pos, int event);

    public @Nullable Either<BlockEntity, Entity> getOwner() {
        return null;
    }
}
