package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.skeleton.Skeleton;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class VanillaMobTweaksTest extends GameTest {
    private static final int X = 49_000;

    @Test
    void warHammerDoublesDamageOnSkeletons() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 0.5);
        Skeleton skeleton = EntityType.SKELETON.spawn(level, new BlockPos(X + 2, 64, 0), EntitySpawnReason.NATURAL);
        assertEquals(12.0F, skeleton.getHealth());
        assertEquals(14.0F, EntityType.STRAY.spawn(level, new BlockPos(X + 4, 64, 0), EntitySpawnReason.NATURAL).getMaxHealth());
        WitherSkeleton wither = EntityType.WITHER_SKELETON.spawn(level, new BlockPos(X + 6, 64, 0), EntitySpawnReason.NATURAL);
        assertEquals(20.0F, wither.getMaxHealth());

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        skeleton.hurtServer(level, player.damageSources().playerAttack(player), 3.0F);
        assertEquals(9.0F, skeleton.getHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_WAR_HAMMER.get()));
        skeleton.hurtServer(level, player.damageSources().playerAttack(player), 3.0F);
        assertEquals(3.0F, skeleton.getHealth());
    }

    @Test
    void skeletonArrowsZombiesAndBabies() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 100.5);
        Skeleton skeleton = EntityType.SKELETON.spawn(level, new BlockPos(X + 10, 64, 100), EntitySpawnReason.NATURAL);
        WitherSkeleton wither = EntityType.WITHER_SKELETON.spawn(level, new BlockPos(X + 10, 64, 110), EntitySpawnReason.NATURAL);
        skeleton.performRangedAttack(player, 1.0F);
        wither.performRangedAttack(player, 1.0F);
        Arrow arrow = arrowNear(skeleton), witherArrow = arrowNear(wither);
        assertEquals(1.8, arrow.getBaseDamage());
        assertTrue(arrow.getEffects().isEmpty());
        assertEquals(2.5, witherArrow.getBaseDamage());
        assertTrue(witherArrow.getEffects().stream().anyMatch(e -> e.getEffect().equals(MobEffects.WITHER) && e.getDuration() == 200));

        Zombie zombie = EntityType.ZOMBIE.spawn(level, new BlockPos(X + 10, 64, 120), EntitySpawnReason.NATURAL);
        assertEquals(20.0F, zombie.getMaxHealth());
        assertEquals(2.5, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE));
        RandomSource random = RandomSource.create(7);
        int babies = 0;
        for (int i = 0; i < 20_000; i++) if (Zombie.getSpawnAsBabyOdds(random)) babies++;
        assertTrue(babies > 100 && babies < 300, "about 1% babies: " + babies);
    }

    private static Arrow arrowNear(LivingEntity shooter) {
        return shooter.level().getEntitiesOfClass(Arrow.class, shooter.getBoundingBox().inflate(3), a -> true).get(0);
    }

    private static Holder<Potion> thrown(Witch witch, LivingEntity target) {
        ServerLevel level = (ServerLevel) witch.level();
        AABB box = witch.getBoundingBox().inflate(3);
        level.getEntitiesOfClass(ThrownSplashPotion.class, box, p -> true).forEach(p -> p.discard());
        witch.performRangedAttack(target, 1.0F);
        List<ThrownSplashPotion> potions = level.getEntitiesOfClass(ThrownSplashPotion.class, box, p -> true);
        assertEquals(1, potions.size());
        return potions.get(0).getItem().get(DataComponents.POTION_CONTENTS).potion().orElseThrow();
    }

    @Test
    void witchNeverDrinksHealingAndPicksItsPotion() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        player.snapTo(X + 0.5, 64, 200.5);
        Witch witch = EntityType.WITCH.spawn(level, new BlockPos(X + 10, 64, 200), EntitySpawnReason.NATURAL);
        assertEquals(20.0F, witch.getMaxHealth());
        witch.setHealth(5.0F);
        tick(200);
        assertEquals(5.0F, witch.getHealth(), "no healing drink");

        assertEquals(Potions.SLOWNESS, thrown(witch, player), "slowness from 8 blocks");
        player.snapTo(X + 7.5, 64, 200.5);
        assertEquals(Potions.POISON, thrown(witch, player));
        player.setHealth(1.0F);
        assertNotEquals(Potions.POISON, thrown(witch, player), "no poison at 1.5 health or less");

        var ally = EntityType.VINDICATOR.spawn(level, new BlockPos(X + 12, 64, 200), EntitySpawnReason.NATURAL);
        witch.setTarget(ally);
        ally.setHealth(4.0F);
        assertEquals(Potions.HEALING, thrown(witch, ally));
        assertNull(witch.getTarget());
        ally.setHealth(10.0F);
        assertEquals(Potions.REGENERATION, thrown(witch, ally));
    }
}
