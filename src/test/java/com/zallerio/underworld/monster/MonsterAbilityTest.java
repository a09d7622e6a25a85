package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.custom.entity.BoneLordEntity;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;
import com.zallerio.underworld.registry.ModEntities;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Husk;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MonsterAbilityTest extends GameTest {
    private static final int X = 45_000;

    @Test
    void boneLordHealsNearbyAlliesAndSummonsTwoArchersOnce() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 0.5);
        BoneLordEntity lord = ModEntities.BONE_LORD.get().spawn(level, new BlockPos(X + 8, 64, 0), EntitySpawnReason.NATURAL);
        Zombie near = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 12, 64, 0), EntitySpawnReason.NATURAL);
        Zombie far = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 16, 64, 0), EntitySpawnReason.NATURAL);
        near.setHealth(10.0F);
        far.setHealth(10.0F);
        BoneLordEntity lonely = ModEntities.BONE_LORD.get().spawn(level, new BlockPos(X + 300, 64, 0), EntitySpawnReason.NATURAL);

        tick(40);
        assertEquals(12.0F, near.getHealth(), "+1 every 20 ticks within 6 blocks");
        assertEquals(10.0F, far.getHealth());
        assertEquals(lord.getMaxHealth(), lord.getHealth());
        List<Skeleton> archers = level.getEntitiesOfClass(Skeleton.class, new AABB(lord.blockPosition()).inflate(5), s -> true);
        assertEquals(2, archers.size(), "two skeletons, summoned once per cooldown");
        for (Skeleton archer : archers) {
            assertTrue(archer.getMainHandItem().is(Items.BOW));
            assertTrue(archer.distanceTo(lord) >= 2.4 && archer.distanceTo(lord) <= 4.1, "radius " + archer.distanceTo(lord));
        }
        assertTrue(level.getEntitiesOfClass(Skeleton.class, new AABB(lonely.blockPosition()).inflate(5), s -> true).isEmpty(),
                "no target, no summons");
    }

    @Test
    void slimesCorrodeAndTakeOnlySilverHits() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        level.setBlockAndUpdate(new BlockPos(X, 63, 1_000), Blocks.GRASS_BLOCK.defaultBlockState());
        Slime slime = EntityType.SLIME.spawn(level, new BlockPos(X, 64, 1_000), EntitySpawnReason.NATURAL);
        slime.setSize(4, true);
        player.snapTo(slime.getX() + 1.5, 64, slime.getZ());
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        player.getInventory().setItem(9, new ItemStack(ModItems.WORM_COOKED.get(), 5));
        int food = foodCount(player);

        tick(20);
        assertTrue(level.getBlockState(new BlockPos(X, 63, 1_000)).is(Blocks.DIRT), "grass under a slime turns to dirt");
        assertEquals(1, player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());
        int eaten = food - foodCount(player);
        assertTrue(eaten >= 1 && eaten <= 3, "1-3 food items eaten away: " + eaten);

        assertFalse(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F), "bare hand");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        assertFalse(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F), "plain iron");
        assertEquals(16.0F, slime.getHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SILVER_SWORD.get()));
        assertTrue(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F));
        assertEquals(14.0F, slime.getHealth());
    }

    private static int foodCount(ServerPlayer player) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.has(DataComponents.FOOD)) count += stack.getCount();
        }
        return count;
    }

    @Test
    void witherSkeletonStealsExperienceUnlessSilverIsWorn() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 2_000.5);
        WitherSkeleton skeleton = EntityType.WITHER_SKELETON.spawn(level, new BlockPos(X + 1, 64, 2_000), EntitySpawnReason.NATURAL);
        UnderworldExperienceHelper.addExperience(player, 30);
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000.0);
        player.setHealth(1000.0F);

        assertTrue(skeleton.doHurtTarget(level, player));
        assertEquals(20, UnderworldExperienceHelper.getTotalExperience(player));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SILVER_HELMET.get()));
        assertTrue(skeleton.doHurtTarget(level, player));
        assertEquals(20, UnderworldExperienceHelper.getTotalExperience(player));
    }

    @Test
    void huskPutsOutTorchesAndMagmaCubeSuffersWater() {
        ServerLevel level = overworld();
        BlockPos torch = new BlockPos(X + 2, 65, 3_000), farTorch = new BlockPos(X + 4, 64, 3_000);
        level.setBlockAndUpdate(torch, Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(farTorch, Blocks.TORCH.defaultBlockState());
        EntityType.HUSK.spawn(level, new BlockPos(X, 64, 3_000), EntitySpawnReason.NATURAL);
        EntityType.ZOMBIE.spawn(level, new BlockPos(X + 6, 64, 3_000), EntitySpawnReason.NATURAL);
        tick(20);
        assertTrue(level.getBlockState(torch).isAir());
        assertTrue(level.getBlockState(farTorch).is(Blocks.TORCH), "out of a husk's reach, and zombies leave torches");

        MagmaCube cube = EntityType.MAGMA_CUBE.spawn(level, new BlockPos(X, 64, 3_100), EntitySpawnReason.NATURAL);
        cube.setSize(2, true);
        cube.setInWater(true);
        tick(20);
        assertEquals(3.0F, cube.getHealth(), "1 drowning damage per 20 ticks in water");
    }
}
