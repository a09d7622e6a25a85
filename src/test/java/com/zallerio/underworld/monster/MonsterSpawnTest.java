/*
 * Tests spawn-time behaviour in a running test server: zombie gear by game day, which equipment
 * drops, the custom monsters' placements and stats, mob caps per level and during the blood moon,
 * the day gate for patrols and traders, and a spawner's charge limit. Tests that depend on the day
 * move the shared overworld clock with setDay and undo the shift in a finally block. Caps are read
 * from inside a server tick through an entity-tick listener. Spawner tests count waves one tick at
 * a time and remove each wave's zombies, so later waves have room.
 */
package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.registry.ModEntities;
import com.zallerio.underworld.world.event.WorldEventManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTraderSpawner;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SpawnerBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.PatrolSpawner;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import org.junit.jupiter.api.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import static org.junit.jupiter.api.Assertions.*;

// Spawn gear and drops, the 23 monsters, caps, day gates and spawners.
class MonsterSpawnTest extends GameTest {
    /**
     * Base x for this class, 1,000 blocks past the combat tests' base.
     */
    private static final int X = 46_000;

    /**
     * Looks up the overworld clock holder in the level's registries; lookupOrThrow and getOrThrow
     * fail if it is missing.
     */
    private static Holder<WorldClock> clock() {
        return overworld().registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
    }

    // Moves the overworld clock to the given day and time; the returned shift is undone by addTicks(clock(), -shift).
    private static long setDay(long day, long timeOfDay) {
        // Example: day 20 at time 100 is 480,100 total ticks; from a current total of 1,000 the
        // shift is 479,100. The shift is negative when the target lies before the current time.
        long shift = day * 24_000L + timeOfDay - overworld().clockManager().getTotalTicks(clock());
        overworld().clockManager().addTicks(clock(), shift);
        return shift;
    }

    /**
     * Spawns 40 zombies 3 blocks apart along row z on the given day and labels each filled slot as
     * "armor id" or "weapon id"; it also asserts that no piece of that gear can drop.
     */
    private static List<String> gearOfZombies(int day, int z) {
        long shift = setDay(day, 100);
        try {
            List<String> gear = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                Zombie zombie = EntityType.ZOMBIE.spawn(overworld(), new BlockPos(X + 3 * i, 64, z), EntitySpawnReason.NATURAL);
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    if (zombie.getItemBySlot(slot).isEmpty()) continue;
                    assertEquals(0.0F, zombie.getDropChance(slot), "spawn gear never drops");
                    // Armor slots get the "armor" label; any other filled slot, such as a hand,
                    // gets "weapon".
                    gear.add((slot.isArmor() ? "armor " : "weapon ") + BuiltInRegistries.ITEM.getKey(zombie.getItemBySlot(slot).getItem()));
                }
            }
            return gear;
        } finally {
            // Runs even when an assertion fails, so the clock never stays on the test's day.
            overworld().clockManager().addTicks(clock(), -shift);
        }
    }

    @Test
    void spawnGearFollowsTheDay() {
        // On day 3, all 40 zombies spawn with nothing.
        assertEquals(List.of(), gearOfZombies(3, 0), "nothing before day 17");
        assertTrue(EntityType.SKELETON.spawn(overworld(), new BlockPos(X, 64, 100), EntitySpawnReason.NATURAL).getMainHandItem().is(Items.BOW));

        List<String> early = gearOfZombies(20, 200);
        assertTrue(early.stream().anyMatch(g -> g.startsWith("armor")) && early.stream().anyMatch(g -> g.startsWith("weapon")), early.toString());
        // Day-20 gear must include both armor and weapons, but none of it iron or chainmail.
        assertTrue(early.stream().noneMatch(g -> g.contains("iron") || g.contains("chainmail")), early.toString());

        Set<String> ironWeapons = Set.of("minecraft:iron_sword", "minecraft:iron_shovel", "minecraft:iron_pickaxe",
                "minecraft:iron_axe", "underworld:iron_battle_axe", "underworld:iron_war_hammer");
        List<String> late = gearOfZombies(70, 300);
        assertTrue(late.stream().anyMatch(g -> g.startsWith("armor")) && late.stream().anyMatch(g -> g.startsWith("weapon")), late.toString());
        for (String g : late) {
            // The id is what follows the first space, e.g. "armor minecraft:iron_helmet" gives
            // "minecraft:iron_helmet".
            String id = g.substring(g.indexOf(' ') + 1);
            // On day 70, armor must be iron or chainmail and weapons must come from the iron set.
            assertTrue(g.startsWith("armor") ? id.startsWith("minecraft:iron_") || id.startsWith("minecraft:chainmail_")
                    : ironWeapons.contains(id), "day 70 gear: " + g);
        }
    }

    @Test
    void mobDropsOnlyGearItPickedUp() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 400.5);
        // The pillager spawns 30 blocks from the player; a helmet dropped on its position must be
        // in its head slot after one tick.
        Pillager pillager = EntityType.PILLAGER.spawn(level, new BlockPos(X + 30, 64, 400), EntitySpawnReason.NATURAL);
        assertTrue(pillager.getMainHandItem().is(Items.CROSSBOW));
        level.addFreshEntity(new ItemEntity(level, pillager.getX(), pillager.getY(), pillager.getZ(), new ItemStack(Items.IRON_HELMET)));
        tick(1);
        assertTrue(pillager.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET), "picked up");
        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 30, 64, 420), EntitySpawnReason.NATURAL);
        // The sword is given by the test and marked as a guaranteed drop, the strongest case for
        // the rule that gear the mob did not pick up never drops.
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        zombie.setGuaranteedDrop(EquipmentSlot.MAINHAND);

        pillager.hurtServer(level, player.damageSources().playerAttack(player), 1000.0F);
        zombie.hurtServer(level, player.damageSources().playerAttack(player), 1000.0F);
        // Item entities within 30 blocks of the pillager, a box that also covers the zombie 20
        // blocks away on z.
        List<String> drops = level.getEntitiesOfClass(ItemEntity.class, pillager.getBoundingBox().inflate(30), e -> true).stream()
                .map(e -> BuiltInRegistries.ITEM.getKey(e.getItem().getItem()).toString()).toList();
        assertTrue(drops.contains("minecraft:iron_helmet"), drops.toString());
        assertFalse(drops.contains("minecraft:crossbow"), drops.toString());
        assertFalse(drops.contains("minecraft:iron_sword"), "gear not picked up never drops: " + drops);
    }

    @Test
    void theTwentyThreeMonstersSpawnWithTheirPlacementAndStats() throws IllegalAccessException {
        int count = 0;
        // Scans every public field of ModEntities for entity types and spawns each one 10 blocks
        // past the last counted type; only spawns that produce a CustomMonsterEntity advance
        // count, and only those are checked.
        for (Field field : ModEntities.class.getFields()) {
            if (!(field.get(null) instanceof DeferredHolder<?, ?> holder) || !(holder.get() instanceof EntityType<?> type)) continue;
            if (!(type.spawn(overworld(), new BlockPos(X + 10 * count, 64, 600), EntitySpawnReason.NATURAL) instanceof CustomMonsterEntity)) continue;
            count++;
            String name = BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath();
            RegisterSpawnPlacementsEvent.Placement placement = StandInModLoader.getSpawnPlacements().get(type);
            // Types whose path ends in silver_fish have no placement; every other custom monster
            // must use ground placement on the motion-blocking-no-leaves heightmap.
            if (name.endsWith("silver_fish")) {
                assertNull(placement, name);
            } else {
                assertEquals(SpawnPlacementTypes.ON_GROUND, placement.placementType(), name);
                assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, placement.heightmap(), name);
            }
        }
        assertEquals(23, count);

        CustomMonsterEntity elemental = (CustomMonsterEntity) ModEntities.EARTH_ELEMENTAL_STONE.get()
                .spawn(overworld(), new BlockPos(X, 64, 620), EntitySpawnReason.NATURAL);
        // The stone earth elemental's stats: 30 health, 12 attack damage and 0.20 speed, with a
        // small tolerance for the double.
        assertEquals(30.0F, elemental.getHealth());
        assertEquals(12.0, elemental.getAttributeValue(Attributes.ATTACK_DAMAGE));
        assertEquals(0.20, elemental.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        // Damage from falling out of the world must still hurt the elemental.
        assertTrue(elemental.hurtServer(overworld(), elemental.damageSources().fellOutOfWorld(), 4.0F), "the void is not deflected");
    }

    // The cap of the category as it stands while the server's tick runs the level (read as the probe entity ticks there).
    private static int capDuringTick(ServerLevel level, MobCategory category) {
        // The armor stand exists only to tick in the level. The array cell lets the lambda write
        // the value; it starts at MIN_VALUE, so a probe that never ticked returns an impossible
        // cap.
        ArmorStand probe = new ArmorStand(EntityType.ARMOR_STAND, level);
        probe.snapTo(X + 0.5, 64, 800.5);
        level.addFreshEntity(probe);
        int[] cap = {Integer.MIN_VALUE};
        Consumer<EntityTickEvent.Pre> read = event -> {
            if (event.getEntity() == probe) cap[0] = category.getMaxInstancesPerChunk();
        };
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Pre.class, read);
        try {
            tick(1);
        } finally {
            // The listener is unregistered and the probe discarded even if the tick throws, so
            // neither carries into later checks.
            NeoForge.EVENT_BUS.unregister(read);
            probe.discard();
        }
        return cap[0];
    }

    @Test
    void mobCapsFollowTheLevelAndTheBloodMoon() {
        ServerLevel overworld = overworld(), nether = server().getLevel(Level.NETHER);
        ServerLevel underworld = server().getLevel(ResourceKey.create(Registries.DIMENSION, Identifier.parse("underworld:underworld")));
        assertEquals(70, capDuringTick(overworld, MobCategory.MONSTER));
        // MISC reads -1 in the overworld; caps of 0 shut off water creatures in the underworld and
        // creatures in the nether.
        assertEquals(-1, capDuringTick(overworld, MobCategory.MISC));
        assertEquals(35, capDuringTick(underworld, MobCategory.MONSTER));
        assertEquals(0, capDuringTick(underworld, MobCategory.WATER_CREATURE));
        assertEquals(0, capDuringTick(nether, MobCategory.CREATURE));
        // Despawn distances are read straight from the category, outside any tick.
        assertEquals(128, MobCategory.MONSTER.getDespawnDistance());
        assertEquals(64, MobCategory.WATER_AMBIENT.getDespawnDistance());
        assertEquals(32, MobCategory.MONSTER.getNoDespawnDistance());

        // Day 64 at 14,000 ticks; one tick lets the event manager see the blood moon before the
        // caps are read.
        long shift = setDay(64, 14_000);
        try {
            tick(1);
            assertTrue(WorldEventManager.isBloodMoon());
            // The blood moon doubles the overworld monster cap from 70 to 140 and leaves the
            // underworld at 35.
            assertEquals(140, capDuringTick(overworld, MobCategory.MONSTER));
            assertEquals(35, capDuringTick(underworld, MobCategory.MONSTER));
        } finally {
            overworld.clockManager().addTicks(clock(), -shift);
            // The extra tick after the clock is restored lets the event manager end the blood
            // moon, which the next assertion checks.
            tick(1);
        }
        assertFalse(WorldEventManager.isBloodMoon());
    }

    /**
     * Collects live overworld entities of exactly this type, skipping removed ones so entities
     * discarded in earlier rounds don't count.
     */
    private static List<Entity> allOf(EntityType<?> type) {
        List<Entity> found = new ArrayList<>();
        overworld().getAllEntities().forEach(e -> {
            if (e.getType() == type && !e.isRemoved()) found.add(e);
        });
        return found;
    }

    @Test
    void patrolsAndTradersWaitUntilDay33() {
        // PatrolSpawner and WanderingTraderSpawner choose spawn spots around players, so one
        // player joins first.
        joinPlayer();
        for (int day = 32; day <= 33; day++) {
            // Snapshots of existing pillagers and traders, so only those spawned in this round are
            // counted.
            List<Entity> pillagers = allOf(EntityType.PILLAGER), traders = allOf(EntityType.WANDERING_TRADER);
            // New spawners each day, so no cooldown or delay carries over from day 32 to day 33.
            PatrolSpawner patrol = new PatrolSpawner();
            WanderingTraderSpawner trader = new WanderingTraderSpawner();
            long shift = setDay(day, 1_000);
            try {
                // some 40 patrol cooldowns and 20 trader delays
                for (int i = 0; i < 520_000; i++) {
                    patrol.tick(overworld(), true);
                    trader.tick(overworld(), true);
                }
            } finally {
                overworld().clockManager().addTicks(clock(), -shift);
            }
            List<Entity> newPillagers = allOf(EntityType.PILLAGER), newTraders = allOf(EntityType.WANDERING_TRADER);
            // removeAll leaves only this round's spawns, which are discarded so the next round
            // starts from the same state.
            newPillagers.removeAll(pillagers);
            newTraders.removeAll(traders);
            newPillagers.forEach(Entity::discard);
            newTraders.forEach(Entity::discard);
            // Day 32 must produce neither a patrol nor a trader; day 33 must produce both.
            assertEquals(day == 33, !newPillagers.isEmpty(), "a patrol on day " + day);
            assertEquals(day == 33, !newTraders.isEmpty(), "a trader on day " + day);
        }
    }

    // A zombie spawner placed at pos as the monster room places it, with the given saved data; waves come every 10 ticks.
    private static SpawnerBlockEntity zombieSpawner(BlockPos pos, CompoundTag saved) {
        overworld().setBlockAndUpdate(pos, Blocks.SPAWNER.defaultBlockState());
        SpawnerBlockEntity spawner = (SpawnerBlockEntity) overworld().getBlockEntity(pos);
        // Both delays are forced to 10 ticks before loading, whatever else saved holds; saved is
        // changed in place.
        saved.putShort("MinSpawnDelay", (short) 10);
        saved.putShort("MaxSpawnDelay", (short) 10);
        spawner.loadWithComponents(TagValueInput.create(saved));
        // The entity is set after loading, so it holds no matter what the saved data contained.
        spawner.setEntityId(EntityType.ZOMBIE, overworld().getRandom());
        return spawner;
    }

    // Waves the spawner at pos sent out while the server ticks: ticks in which zombies came from it (taken away again).
    private static int waves(BlockPos pos, int ticks) {
        int waves = 0;
        for (int i = 0; i < ticks; i++) {
            tick(1);
            // A wave counts once per tick if any SPAWNER-reason zombie is within 5 blocks;
            // discarding them at once keeps them from crowding the next wave.
            List<Zombie> spawned = overworld().getEntitiesOfClass(Zombie.class, new AABB(pos).inflate(5),
                    z -> z.getSpawnType() == EntitySpawnReason.SPAWNER);
            if (!spawned.isEmpty()) waves++;
            spawned.forEach(Zombie::discard);
        }
        return waves;
    }

    private static CompoundTag saved(SpawnerBlockEntity spawner) {
        // Serialises the spawner's block entity data without position metadata, so its custom
        // fields can be read back.
        TagValueOutput out = TagValueOutput.createWithoutContext();
        spawner.saveWithoutMetadata(out);
        return out.buildResult();
    }

    @Test
    void spawnerIsSpentAfterFifteenWaves() {
        BlockPos pos = new BlockPos(X, 64, 1_000);
        ServerPlayer player = joinPlayer();
        // The player stands about 6 blocks away, within the range at which a vanilla spawner
        // activates.
        player.snapTo(X + 6.5, 64, 1_006.5);
        SpawnerBlockEntity spawner = zombieSpawner(pos, new CompoundTag());
        List<Zombie> crowd = new ArrayList<>();
        // Six zombies placed 2 blocks south of the spawner crowd it, so each wave ends with
        // nothing spawned.
        for (int i = 0; i < 6; i++) {
            crowd.add(EntityType.ZOMBIE.spawn(overworld(), pos.offset(i - 3, 0, 2), EntitySpawnReason.NATURAL));
        }
        assertEquals(0, waves(pos, 100), "six zombies near: each wave ends with nothing spawned");
        // The charge stays at 15; the default of -1 would show up if the key were missing.
        assertEquals(15, saved(spawner).getIntOr("underworld_spawns_left", -1), "a wave that spawned nothing costs no charge");
        crowd.forEach(Zombie::discard);

        // 400 ticks at a 10-tick delay leave room for up to 40 waves, but only 15 come.
        assertEquals(15, waves(pos, 400));
        CompoundTag saved = saved(spawner);
        assertEquals(0, saved.getIntOr("underworld_spawns_left", -1));
        // A large smoke particle at the spawner's centre x marks it as spent.
        assertTrue(overworld().recorded.stream().anyMatch(r -> r.what() == ParticleTypes.LARGE_SMOKE && r.x() == X + 0.5));
        BlockPos other = pos.east(12), third = pos.south(12);
        // The copy keeps saved unchanged when zombieSpawner writes its delays into the tag.
        zombieSpawner(other, saved.copy());
        assertEquals(0, waves(other, 100), "a spent spawner stays spent when loaded");
        // Setting the charge to 1 gives exactly one wave from the third spawner.
        saved.putInt("underworld_spawns_left", 1);
        zombieSpawner(third, saved);
        assertEquals(1, waves(third, 100));
    }
}
