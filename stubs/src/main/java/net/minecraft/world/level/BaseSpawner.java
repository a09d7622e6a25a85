// Stand-in for Minecraft: net.minecraft.world.level.BaseSpawner.
package net.minecraft.world.level;

import com.mojang.datafixers.util.Either;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.util.random.WeightedList;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import org.jspecify.annotations.Nullable;

public abstract class BaseSpawner {
    private int spawnDelay = 20;
    private WeightedList<SpawnData> spawnPotentials = WeightedList.of();
    private @Nullable SpawnData nextSpawnData;
    private @Nullable Entity displayEntity;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int spawnCount = 4;
    private int spawnRange = 4;
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;

    public BaseSpawner() {
    }

    public void setNextSpawnData(@Nullable Level level, BlockPos pos, SpawnData data) {
        this.nextSpawnData = data;
    }

    public void setEntityId(EntityType<?> type, @Nullable Level level, RandomSource random, BlockPos pos) {
        // Replaces the spawn data with a tag holding only the id, where Minecraft writes the id
        // into the existing data and keeps its other fields.
        CompoundTag entity = new CompoundTag();
        entity.putString("id", EntityType.getKey(type).toString());
        this.setNextSpawnData(level, pos, new SpawnData(entity, java.util.Optional.empty(), java.util.Optional.empty()));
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
        String id = data == null ? "" : data.getEntityToSpawn().getStringOr("id", "");
        // An empty id just returns, so the check repeats next tick; Minecraft sets a new delay
        // first.
        if (id.isEmpty()) return;
        // A wave: up to spawnCount mobs, each at a random spot within spawnRange where it has room, while fewer than
        // maxNearbyEntities of the type are near.
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id));
        RandomSource random = level.getRandom();
        boolean spawned = false;
        for (int i = 0; i < this.spawnCount; i++) {
            // Builds a fresh entity from the type alone, so the stored tag's other fields are
            // ignored; Minecraft loads the whole tag.
            Entity entity = type.create(level, EntitySpawnReason.SPAWNER);
            // Returns with no new delay, unlike Minecraft, which calls delay before returning.
            if (entity == null) return;
            entity.snapTo(pos.getX() + (random.nextDouble() - random.nextDouble()) * this.spawnRange + 0.5,
                    pos.getY() + random.nextInt(3) - 1,
                    pos.getZ() + (random.nextDouble() - random.nextDouble()) * this.spawnRange + 0.5,
                    random.nextFloat() * 360.0F, 0.0F);
            if (!level.noCollision(entity)) continue;
            if (level.getEntities((Entity) null, new AABB(pos).inflate(this.spawnRange), e -> e.getType() == type).size()
                    >= this.maxNearbyEntities) {
                // Crowded: the wave ends here and the spawner waits its delay.
                this.delay(level, pos);
                return;
            }
            if (entity instanceof Mob mob) {
                mob.finalizeSpawn(level, level.getCurrentDifficultyAt(mob.blockPosition()), EntitySpawnReason.SPAWNER, null);
            }
            if (!level.addFreshEntity(entity)) continue;
            level.levelEvent(2004, pos, 0);
            spawned = true;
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

    /**
     * SpawnPotentials, MaxNearbyEntities and SpawnRange are not read here or written by save,
     * unlike Minecraft, so they keep their defaults.
     */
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
