/*
 * Tests monster abilities and changes to vanilla mobs inside a running test server. Each test
 * spawns a player and mobs in its own z band around x 45,000, ticks the server, and then checks
 * health, items, blocks or projectiles. Every spawn uses the NATURAL reason at height 64, so
 * spawn-time gear and stat changes apply as they would for a natural spawn. The helper near reads
 * the world after the ticks, and foodCount reads the inventory. The helper thrown clears stale
 * splash potions before each witch attack, so the one bottle it finds belongs to that attack.
 */
package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.custom.CustomMonsterEntity;
import com.zallerio.underworld.monster.custom.entity.BoneLordEntity;
import com.zallerio.underworld.player.experience.UnderworldExperienceHelper;
import com.zallerio.underworld.registry.ModEntities;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.MagmaCube;
import net.minecraft.world.entity.monster.Slime;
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

// Abilities and the vanilla mob tweaks.
class MonsterCombatTest extends GameTest {
    /**
     * Base x for every test in this class; each test adds its own z offset (0, 1,000, 2,000 and so
     * on), so their mobs and search boxes stay apart.
     */
    private static final int X = 45_000;

    /**
     * Spawns at block height 64 with the NATURAL reason, so the mod's spawn-time changes to gear
     * and attributes apply.
     */
    private static <T extends LivingEntity> T spawn(EntityType<T> type, int x, int z) {
        return type.spawn(overworld(), new BlockPos(x, 64, z), EntitySpawnReason.NATURAL);
    }

    /**
     * Joins a new player and teleports it to (x, 64, z); callers pass half-block coordinates to
     * put it at a block's centre.
     */
    private static ServerPlayer playerAt(double x, double z) {
        ServerPlayer player = joinPlayer();
        player.snapTo(x, 64, z);
        return player;
    }

    /**
     * Returns every entity of the given class within range blocks of the centre's bounding box on
     * all sides; the predicate accepts all of them.
     */
    private static <T extends Entity> List<T> near(Class<T> type, LivingEntity center, double range) {
        return overworld().getEntitiesOfClass(type, center.getBoundingBox().inflate(range), e -> true);
    }

    @Test
    void boneLordHealsNearbyAlliesAndSummonsTwoArchersOnce() {
        // The player gives the lord at X+8 a target; the lonely lord 300 blocks away has none,
        // which is what keeps it from summoning.
        playerAt(X + 0.5, 0.5);
        BoneLordEntity lord = spawn(ModEntities.BONE_LORD.get(), X + 8, 0);
        // ally stands 4 blocks from the lord and far stands 8, so only ally is inside the 6-block
        // heal radius checked below.
        Zombie ally = spawn(EntityType.ZOMBIE, X + 12, 0), far = spawn(EntityType.ZOMBIE, X + 16, 0);
        ally.setHealth(10.0F);
        far.setHealth(10.0F);
        BoneLordEntity lonely = spawn(ModEntities.BONE_LORD.get(), X + 300, 0);

        // Over 40 ticks two heal pulses fire, so ally goes 10 + 1 + 1 = 12 while far stays at 10.
        tick(40);
        assertEquals(12.0F, ally.getHealth(), "+1 every 20 ticks within 6 blocks");
        assertEquals(10.0F, far.getHealth());
        List<Skeleton> archers = near(Skeleton.class, lord, 5);
        assertEquals(2, archers.size(), "two skeletons, once per cooldown");
        for (Skeleton archer : archers) {
            assertTrue(archer.getMainHandItem().is(Items.BOW));
            // The summon distance is checked as a band from 2.4 to 4.1 blocks, not as an exact
            // value.
            assertTrue(archer.distanceTo(lord) >= 2.4 && archer.distanceTo(lord) <= 4.1, "radius " + archer.distanceTo(lord));
        }
        assertTrue(near(Skeleton.class, lonely, 5).isEmpty(), "no target, no summons");
    }

    /**
     * Sums stack counts rather than slots for every item carrying the FOOD component, so one stack
     * of 5 worms counts as 5.
     */
    private static int foodCount(ServerPlayer player) {
        int count = 0;
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (stack.has(DataComponents.FOOD)) count += stack.getCount();
        }
        return count;
    }

    @Test
    void slimesCorrodeAndTakeOnlySilverHits() {
        ServerLevel level = overworld();
        // Grass goes directly under the slime's spawn block, so the corrosion check has a block to
        // change.
        BlockPos ground = new BlockPos(X, 63, 1_000);
        level.setBlockAndUpdate(ground, Blocks.GRASS_BLOCK.defaultBlockState());
        Slime slime = spawn(EntityType.SLIME, X, 1_000);
        // A size-4 slime has 16 health in vanilla (size squared), so the single 2-damage silver
        // hit at the end leaves 14.
        slime.setSize(4, true);
        // The player stands 2 blocks away, wearing an iron chestplate and carrying 5 cooked worms,
        // so both armor corrosion and food loss can be measured.
        ServerPlayer player = playerAt(X + 2.0, 1_000.5);
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.IRON_CHESTPLATE));
        player.getInventory().setItem(9, new ItemStack(ModItems.WORM_COOKED.get(), 5));
        // Food is counted before ticking, so the loss can be measured as a difference.
        int food = foodCount(player);

        tick(20);
        assertTrue(level.getBlockState(ground).is(Blocks.DIRT), "grass under a slime turns to dirt");
        assertEquals(1, player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());
        // Starting from 5 worms, 20 ticks must eat away between 1 and 3 of them.
        assertTrue(food - foodCount(player) >= 1 && food - foodCount(player) <= 3, "1-3 food items eaten away");

        // A false return means the hit was refused outright, not just reduced; of the three
        // weapons tried, only the silver sword gets through.
        assertFalse(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F), "bare hand");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        assertFalse(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F), "plain iron");
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SILVER_SWORD.get()));
        assertTrue(slime.hurtServer(level, player.damageSources().playerAttack(player), 2.0F));
        // 16 - 2 = 14, so a silver hit lands at full strength.
        assertEquals(14.0F, slime.getHealth());
    }

    @Test
    void witherSkeletonStealsExperienceUnlessSilverIsWorn() {
        ServerPlayer player = playerAt(X + 0.5, 2_000.5);
        WitherSkeleton skeleton = spawn(EntityType.WITHER_SKELETON, X + 1, 2_000);
        // The player gets 30 points through the mod's experience helper and a thousand health, so
        // the skeleton's hits cannot kill it.
        UnderworldExperienceHelper.addExperience(player, 30);
        player.getAttribute(Attributes.MAX_HEALTH).setBaseValue(1000.0);
        player.setHealth(1000.0F);

        assertTrue(skeleton.doHurtTarget(overworld(), player));
        // One unprotected hit drains 10 of the 30 points.
        assertEquals(20, UnderworldExperienceHelper.getTotalExperience(player));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.SILVER_HELMET.get()));
        assertTrue(skeleton.doHurtTarget(overworld(), player));
        // With a silver helmet on, the second hit leaves the total at 20.
        assertEquals(20, UnderworldExperienceHelper.getTotalExperience(player));
    }

    @Test
    void huskPutsOutTorchesAndMagmaCubeSuffersWaterAndRain() {
        ServerLevel level = overworld();
        // torch is 2 blocks east of the husk and one block up; farTorch is 4 blocks from the husk
        // and 2 from the zombie at X+6.
        BlockPos torch = new BlockPos(X + 2, 65, 3_000), farTorch = new BlockPos(X + 4, 64, 3_000);
        level.setBlockAndUpdate(torch, Blocks.TORCH.defaultBlockState());
        level.setBlockAndUpdate(farTorch, Blocks.TORCH.defaultBlockState());
        spawn(EntityType.HUSK, X, 3_000);
        spawn(EntityType.ZOMBIE, X + 6, 3_000);
        MagmaCube cube = spawn(EntityType.MAGMA_CUBE, X, 3_100);
        cube.setSize(2, true);
        // The cube is flagged as in water directly; no water blocks are placed.
        cube.setInWater(true);
        MagmaCube inRain = spawn(EntityType.MAGMA_CUBE, X, 3_200);
        inRain.setSize(2, true);
        // The current clear-weather time is saved, then rain is forced for 6,000 ticks; the second
        // setWeatherParameters call restores clear weather so later tests don't run in rain.
        int clear = level.getClearWeatherTime();
        level.setWeatherParameters(0, 6_000, true, false);
        tick(20);
        level.setWeatherParameters(clear, 0, false, false);
        assertTrue(level.getBlockState(torch).isAir());
        assertTrue(level.getBlockState(farTorch).is(Blocks.TORCH), "out of the husk's reach; zombies leave torches");
        // A size-2 magma cube has 4 health in vanilla, so losing one point in 20 ticks leaves 3.
        assertEquals(3.0F, cube.getHealth(), "1 drowning damage per 20 ticks in water");
        assertEquals(3.0F, inRain.getHealth(), "and in the rain");
    }

    @Test
    void warHammerDoublesDamageOnSkeletons() {
        ServerLevel level = overworld();
        ServerPlayer player = playerAt(X + 0.5, 4_000.5);
        Skeleton skeleton = spawn(EntityType.SKELETON, X + 2, 4_000);
        // Starting health values that the damage checks below subtract from.
        assertEquals(12.0F, skeleton.getHealth());
        assertEquals(20.0F, spawn(EntityType.WITHER_SKELETON, X + 6, 4_000).getMaxHealth());

        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.IRON_SWORD));
        skeleton.hurtServer(level, player.damageSources().playerAttack(player), 3.0F);
        // With an iron sword, 12 - 3 = 9, so the damage is unchanged.
        assertEquals(9.0F, skeleton.getHealth());
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.IRON_WAR_HAMMER.get()));
        skeleton.hurtServer(level, player.damageSources().playerAttack(player), 3.0F);
        // With the war hammer, 3 is doubled to 6, and 9 - 6 = 3.
        assertEquals(3.0F, skeleton.getHealth());
    }

    @Test
    void skeletonArrowsZombiesAndBabies() {
        ServerPlayer player = playerAt(X + 0.5, 5_000.5);
        Skeleton skeleton = spawn(EntityType.SKELETON, X + 10, 5_000);
        WitherSkeleton wither = spawn(EntityType.WITHER_SKELETON, X + 10, 5_010);
        // The ranged attacks are called directly, so each arrow is still beside its shooter when
        // searched; the shooters stand 10 blocks apart on z, so each 3-block search finds only its
        // own arrow.
        skeleton.performRangedAttack(player, 1.0F);
        wither.performRangedAttack(player, 1.0F);
        Arrow arrow = near(Arrow.class, skeleton, 3).get(0), witherArrow = near(Arrow.class, wither, 3).get(0);
        assertEquals(1.8, arrow.getBaseDamage());
        assertEquals(2.5, witherArrow.getBaseDamage());
        // The wither skeleton's arrow must carry a Wither effect lasting 200 ticks.
        assertTrue(witherArrow.getEffects().stream().anyMatch(e -> e.getEffect().equals(MobEffects.WITHER) && e.getDuration() == 200));

        Zombie zombie = spawn(EntityType.ZOMBIE, X + 10, 5_020);
        assertEquals(2.5, zombie.getAttributeValue(Attributes.ATTACK_DAMAGE));
        // A fixed seed makes the count repeatable: 20,000 draws at about 1% should give roughly
        // 200, and the check allows 100 to 300.
        RandomSource random = RandomSource.create(7);
        int babies = 0;
        for (int i = 0; i < 20_000; i++) if (Zombie.getSpawnAsBabyOdds(random)) babies++;
        assertTrue(babies > 100 && babies < 300, "about 1% babies: " + babies);
    }

    /**
     * Discards any splash potions already near the witch, has it throw once at the target, and
     * returns the potion in the single bottle found; fails if there is not exactly one bottle.
     */
    private static Holder<Potion> thrown(Witch witch, LivingEntity target) {
        near(ThrownSplashPotion.class, witch, 3).forEach(ThrownSplashPotion::discard);
        witch.performRangedAttack(target, 1.0F);
        List<ThrownSplashPotion> potions = near(ThrownSplashPotion.class, witch, 3);
        assertEquals(1, potions.size());
        // orElseThrow fails the test if the bottle's contents name no potion.
        return potions.get(0).getItem().get(DataComponents.POTION_CONTENTS).potion().orElseThrow();
    }

    @Test
    void witchNeverDrinksHealingAndPicksItsPotion() {
        ServerPlayer player = playerAt(X + 0.5, 6_000.5);
        Witch witch = spawn(EntityType.WITCH, X + 10, 6_000);
        assertEquals(20.0F, witch.getMaxHealth());
        witch.setHealth(5.0F);
        // 200 ticks at 5 of 20 health give the witch time to drink; health staying at 5 shows that
        // it never heals itself.
        tick(200);
        assertEquals(5.0F, witch.getHealth(), "no healing drink");

        // From about 10 blocks away the witch picks slowness; moved to about 3 blocks, it picks
        // poison.
        assertEquals(Potions.SLOWNESS, thrown(witch, player), "slowness from 8 blocks");
        player.snapTo(X + 7.5, 64, 6_000.5);
        assertEquals(Potions.POISON, thrown(witch, player));

        // A wounded vindicator set as the witch's target gets a healing potion instead, and the
        // witch then drops it as a target.
        var ally = spawn(EntityType.VINDICATOR, X + 12, 6_000);
        witch.setTarget(ally);
        ally.setHealth(4.0F);
        assertEquals(Potions.HEALING, thrown(witch, ally));
        assertNull(witch.getTarget());
    }

    @Test
    void customMonsterDropsItsDefinitionsExperience() {
        ServerPlayer player = playerAt(X + 0.5, 7_000.5);
        CustomMonsterEntity ghoul = spawn(ModEntities.GHOUL.get(), X + 2, 7_000);
        // 1,000 damage kills the ghoul in one hit; the orbs within 2 blocks must add up to its
        // definition's experience reward, however many orbs it splits into.
        ghoul.hurtServer(overworld(), player.damageSources().playerAttack(player), 1000.0F);
        assertEquals(ghoul.getMonsterDefinition().getExperienceReward(),
                near(ExperienceOrb.class, ghoul, 2).stream().mapToInt(ExperienceOrb::getValue).sum());
    }
}
