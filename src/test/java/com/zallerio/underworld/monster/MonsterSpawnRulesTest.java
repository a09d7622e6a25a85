package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.world.event.WorldEventManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.level.BaseSpawner;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SpawnData;
import net.minecraft.world.level.levelgen.PatrolSpawner;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;
import org.junit.jupiter.api.Test;

import java.util.Optional;

import static org.junit.jupiter.api.Assertions.*;

class MonsterSpawnRulesTest extends GameTest {
    private static final int X = 48_000;

    private static int capDuringTick(ServerLevel level, MobCategory category) {
        NeoForge.EVENT_BUS.post(new LevelTickEvent.Pre(() -> true, level));
        try {
            return category.getMaxInstancesPerChunk();
        } finally {
            NeoForge.EVENT_BUS.post(new LevelTickEvent.Post(() -> true, level));
        }
    }

    private static long setDay(long day, long timeOfDay) {
        ServerLevel level = overworld();
        Holder<WorldClock> clock = level.registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
        long shift = day * 24_000L + timeOfDay - level.clockManager().getTotalTicks(clock);
        level.clockManager().addTicks(clock, shift);
        return shift;
    }

    private static void unsetDay(long shift) {
        ServerLevel level = overworld();
        level.clockManager().addTicks(level.registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD), -shift);
    }

    @Test
    void mobCapsFollowTheLevelAndTheBloodMoon() {
        ServerLevel overworld = overworld();
        ServerLevel nether = server().getLevel(Level.NETHER);
        ServerLevel underworld = server().getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse("underworld:underworld")));
        assertEquals(70, capDuringTick(overworld, MobCategory.MONSTER));
        assertEquals(10, capDuringTick(overworld, MobCategory.CREATURE));
        assertEquals(-1, capDuringTick(overworld, MobCategory.MISC));
        assertEquals(35, capDuringTick(underworld, MobCategory.MONSTER));
        assertEquals(0, capDuringTick(underworld, MobCategory.WATER_CREATURE));
        assertEquals(0, capDuringTick(nether, MobCategory.CREATURE));
        assertEquals(128, MobCategory.MONSTER.getDespawnDistance());
        assertEquals(64, MobCategory.WATER_AMBIENT.getDespawnDistance());
        assertEquals(32, MobCategory.MONSTER.getNoDespawnDistance());

        long shift = setDay(64, 14_000);
        try {
            tick(1);
            assertTrue(WorldEventManager.isBloodMoon());
            assertEquals(140, capDuringTick(overworld, MobCategory.MONSTER));
            assertEquals(70, capDuringTick(nether, MobCategory.MONSTER));
            assertEquals(35, capDuringTick(underworld, MobCategory.MONSTER));
        } finally {
            unsetDay(shift);
            tick(1);
        }
        assertFalse(WorldEventManager.isBloodMoon());
    }

    @Test
    void patrolsAndTradersWaitUntilDay33() {
        ServerLevel level = overworld();
        PatrolSpawner patrol = new PatrolSpawner();
        WanderingTraderSpawner trader = new WanderingTraderSpawner();
        long shift = setDay(32, 1_000);
        try {
            patrol.tick(level, true);
            for (int i = 0; i < 24_000; i++) trader.tick(level, true);
            assertEquals(0, patrol.getNextTick());
            assertEquals(0, trader.getSpawnAttempts());
        } finally {
            unsetDay(shift);
        }
        shift = setDay(33, 1_000);
        try {
            patrol.tick(level, true);
            for (int i = 0; i < 24_000; i++) trader.tick(level, true);
            assertTrue(patrol.getNextTick() >= 11_999 && patrol.getNextTick() < 13_200, "cooldown " + patrol.getNextTick());
            assertEquals(1, trader.getSpawnAttempts());
        } finally {
            unsetDay(shift);
        }
    }

    private static BaseSpawner zombieSpawner(ServerLevel level, BlockPos pos) {
        BaseSpawner spawner = new BaseSpawner() {
            @Override
            public void broadcastEvent(Level level, BlockPos pos, int event) {
            }
        };
        CompoundTag entity = new CompoundTag();
        entity.putString("id", "minecraft:zombie");
        spawner.setNextSpawnData(level, pos, new SpawnData(entity, Optional.empty(), Optional.empty()));
        return spawner;
    }

    private static long waves(ServerLevel level, BlockPos pos, BaseSpawner spawner, int ticks) {
        int before = level.recorded.size();
        for (int i = 0; i < ticks; i++) spawner.serverTick(level, pos);
        return level.recorded.subList(before, level.recorded.size()).stream()
                .filter(r -> r.kind().equals("level_event") && r.what().equals(2004) && r.x() == pos.getX() && r.z() == pos.getZ())
                .count() / 4;
    }

    @Test
    void spawnerIsSpentAfterFifteenWaves() {
        ServerLevel level = overworld();
        BlockPos pos = new BlockPos(X, 64, 0);
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 3.5, 64, 0.5);
        BaseSpawner spawner = zombieSpawner(level, pos);

        assertEquals(15, waves(level, pos, spawner, 15 * 800 + 100));
        assertTrue(spawner.getNextSpawnData().getEntityToSpawn().getStringOr("id", "").isEmpty());
        assertTrue(level.recorded.stream().anyMatch(r -> r.what() == ParticleTypes.LARGE_SMOKE && r.x() == X + 0.5));
        assertEquals(0, waves(level, pos, spawner, 1_000));

        TagValueOutput out = TagValueOutput.createWithoutContext();
        spawner.save(out);
        CompoundTag saved = out.buildResult();
        assertEquals(0, saved.getIntOr("underworld_spawns_left", -1));
        BaseSpawner reloaded = zombieSpawner(level, pos);
        reloaded.load(level, pos, TagValueInput.create(saved));
        reloaded.setNextSpawnData(level, pos, zombieSpawner(level, pos).getNextSpawnData());
        assertEquals(0, waves(level, pos, reloaded, 1_000), "a spent spawner stays spent when loaded");
        saved.putInt("underworld_spawns_left", 1);
        BaseSpawner oneLeft = zombieSpawner(level, pos);
        oneLeft.load(level, pos, TagValueInput.create(saved));
        oneLeft.setNextSpawnData(level, pos, reloaded.getNextSpawnData());
        assertEquals(1, waves(level, pos, oneLeft, 2_000));
    }
}
