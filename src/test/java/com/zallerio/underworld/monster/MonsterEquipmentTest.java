package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.illager.Pillager;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

class MonsterEquipmentTest extends GameTest {
    private static final int X = 46_000;
    private static final List<EquipmentSlot> ARMOR = List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

    private static List<String> gearOfZombies(int day, int z) {
        ServerLevel level = overworld();
        Holder<WorldClock> clock = level.registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
        long shift = day * 24_000L - level.clockManager().getTotalTicks(clock) + 100;
        level.clockManager().addTicks(clock, shift);
        try {
            List<String> gear = new ArrayList<>();
            for (int i = 0; i < 40; i++) {
                Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 3 * i, 64, z), EntitySpawnReason.NATURAL);
                for (EquipmentSlot slot : EquipmentSlot.values()) {
                    ItemStack stack = zombie.getItemBySlot(slot);
                    if (stack.isEmpty()) continue;
                    assertEquals(0.0F, zombie.getDropChance(slot), "spawn gear never drops");
                    gear.add((ARMOR.contains(slot) ? "armor " : "weapon ") + BuiltInRegistries.ITEM.getKey(stack.getItem()));
                }
            }
            return gear;
        } finally {
            level.clockManager().addTicks(clock, -shift);
        }
    }

    @Test
    void spawnGearFollowsTheDay() {
        assertEquals(List.of(), gearOfZombies(3, 0), "nothing before day 17");
        Skeleton skeleton = EntityType.SKELETON.spawn(overworld(), new BlockPos(X, 64, 100), EntitySpawnReason.NATURAL);
        assertTrue(skeleton.getMainHandItem().is(Items.BOW));

        List<String> early = gearOfZombies(20, 200);
        assertTrue(early.stream().anyMatch(g -> g.startsWith("armor")) && early.stream().anyMatch(g -> g.startsWith("weapon")), early.toString());
        assertTrue(early.stream().noneMatch(g -> g.contains("iron") || g.contains("chainmail")), early.toString());

        Set<String> ironWeapons = Set.of("minecraft:iron_sword", "minecraft:iron_shovel", "minecraft:iron_pickaxe",
                "minecraft:iron_axe", "underworld:iron_battle_axe", "underworld:iron_war_hammer");
        List<String> late = gearOfZombies(70, 300);
        assertTrue(late.stream().anyMatch(g -> g.startsWith("armor")) && late.stream().anyMatch(g -> g.startsWith("weapon")), late.toString());
        for (String g : late) {
            String id = g.substring(g.indexOf(' ') + 1);
            assertTrue(g.startsWith("armor") ? id.startsWith("minecraft:iron_") || id.startsWith("minecraft:chainmail_")
                    : ironWeapons.contains(id), "day 70 gear: " + g);
        }
    }

    @Test
    void mobDropsOnlyGearItPickedUp() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 400.5);
        Pillager pillager = EntityType.PILLAGER.spawn(level, new BlockPos(X + 30, 64, 400), EntitySpawnReason.NATURAL);
        assertTrue(pillager.getMainHandItem().is(Items.CROSSBOW));
        level.addFreshEntity(new ItemEntity(level, pillager.getX(), pillager.getY(), pillager.getZ(), new ItemStack(Items.IRON_HELMET)));
        tick(1);
        assertTrue(pillager.getItemBySlot(EquipmentSlot.HEAD).is(Items.IRON_HELMET), "picked up");

        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 30, 64, 420), EntitySpawnReason.NATURAL);
        zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        zombie.setGuaranteedDrop(EquipmentSlot.MAINHAND);

        pillager.hurtServer(level, player.damageSources().playerAttack(player), 1000.0F);
        zombie.hurtServer(level, player.damageSources().playerAttack(player), 1000.0F);
        List<String> drops = level.getEntitiesOfClass(ItemEntity.class, pillager.getBoundingBox().inflate(30), e -> true).stream()
                .map(e -> BuiltInRegistries.ITEM.getKey(e.getItem().getItem()).toString()).toList();
        assertTrue(drops.contains("minecraft:iron_helmet"), drops.toString());
        assertFalse(drops.contains("minecraft:crossbow"), drops.toString());
        assertFalse(drops.contains("minecraft:iron_sword"), "gear not picked up never drops: " + drops);
    }
}
