/*
 * Checks the mod's monster AI on zombies in the overworld. It covers the state that
 * MonsterTargetController assigns each mob, the goals and abilities a zombie gains near a player,
 * and digging towards a player the zombie cannot reach. Each test builds a small terrain far from
 * other tests, places the player with snapTo, spawns zombies as natural spawns and ticks the
 * server. States are read through MonsterTargetController.getMobState, either after
 * tickUntilUpdated or after a fixed number of ticks.
 */
package com.zallerio.underworld.monster;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.monster.ability.MonsterAbilityManager;
import com.zallerio.underworld.monster.ability.block.BlockBreakAbility;
import com.zallerio.underworld.monster.ai.goal.UMISAwareStrollGoal;
import com.zallerio.underworld.monster.ai.goal.UMISBlockBreakerGoal;
import com.zallerio.underworld.monster.ai.goal.UMISSearchItemGoal;
import com.zallerio.underworld.monster.ai.goal.UMISStandbyHuntAnimalGoal;
import com.zallerio.underworld.monster.controller.MonsterState;
import com.zallerio.underworld.monster.controller.MonsterTargetController;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class MonsterAITest extends GameTest {
    /**
     * Spawns a zombie as a natural spawn in the block containing the given coordinates, and marks
     * it as on the ground.
     */
    private static Zombie zombie(double x, double y, double z) {
        Zombie zombie = EntityType.ZOMBIE.spawn(overworld(), BlockPos.containing(x, y, z), EntitySpawnReason.NATURAL);
        zombie.setOnGround(true);
        return zombie;
    }

    @Test
    void zombieNearPlayerGetsStageGoalsAndDigsTowardsUnreachablePlayer() {
        ServerLevel level = overworld();
        int x = 43_000;
        // A dirt floor at y 63 runs from x−1 to x+5. A two-block dirt wall at x+1 stands between
        // the zombie at x and the player at x+4.5, so the zombie can reach the player only by
        // breaking through.
        for (int dx = -1; dx <= 5; dx++) level.setBlockAndUpdate(new BlockPos(x + dx, 63, 0), Blocks.DIRT.defaultBlockState());
        BlockPos feet = new BlockPos(x + 1, 64, 0), head = feet.above();
        level.setBlockAndUpdate(feet, Blocks.DIRT.defaultBlockState());
        level.setBlockAndUpdate(head, Blocks.DIRT.defaultBlockState());
        ServerPlayer player = joinPlayer();
        player.snapTo(x + 4.5, 64, 0.5);
        Zombie zombie = zombie(x, 64, 0);

        // Ten ticks after spawning, the zombie must be in COMBAT against the player, with follow
        // range 64, all four UMIS goals and the block-break ability.
        tick(10);
        assertEquals(MonsterState.COMBAT, MonsterTargetController.getMobState(zombie));
        assertSame(player, zombie.getTarget());
        assertEquals(64.0, zombie.getAttributeBaseValue(Attributes.FOLLOW_RANGE));
        List<Object> goals = zombie.goalSelector.getAvailableGoals().stream().map(g -> (Object) g.getGoal().getClass()).toList();
        assertTrue(goals.containsAll(List.of(UMISAwareStrollGoal.class, UMISStandbyHuntAnimalGoal.class,
                UMISSearchItemGoal.class, UMISBlockBreakerGoal.class)), goals.toString());
        assertTrue(MonsterAbilityManager.getAbilities(zombie).contains(BlockBreakAbility.INSTANCE));

        // After 100 more ticks of digging, the player hits the zombie. The count of ticks until
        // the head block turns to air starts after that hit and stops at 600.
        tick(100);
        zombie.hurtServer(level, player.damageSources().playerAttack(player), 1.0F);

        int ticks = 0;
        while (!level.getBlockState(head).isAir() && ticks < 600) {
            tick(1);
            ticks++;
        }
        // dirt: (40 + 6.0 * 10) * 4 = 400 ticks bare-handed; the hit 100 ticks into the dig starts the count again
        assertTrue(ticks >= 400 && ticks <= 470, "head block broke after " + ticks);
        // 20 more ticks pass, and the feet block must still be dirt.
        tick(20);
        assertTrue(level.getBlockState(feet).is(Blocks.DIRT), "the feet block is stepped over, not dug");
    }

    @Test
    void stagesFollowDistanceHeightAndQuota() {
        int x = 43_000, z = 1_000;
        ServerPlayer player = joinPlayer();
        player.snapTo(x + 0.5, 64, z + 0.5);
        // The player stands at x. Zombies stand 10 blocks away, at 20 to 23, at 24 and at 70 along
        // x, plus one 26 blocks up at distance 10. The zombie at 24 is the one past the quota, so
        // it waits in STANDBY with no target. The far and high zombies stay IDLE.
        Zombie combat = zombie(x + 10, 64, z);
        List<Zombie> track = List.of(zombie(x + 20, 64, z), zombie(x + 21, 64, z), zombie(x + 22, 64, z),
                zombie(x + 23, 64, z));
        Zombie overQuota = zombie(x + 24, 64, z);
        Zombie farAway = zombie(x + 70, 64, z);
        Zombie above = zombie(x + 10, 90, z);
        tickUntilUpdated(combat, MonsterState.COMBAT);

        assertEquals(MonsterState.COMBAT, MonsterTargetController.getMobState(combat));
        for (Zombie zombie : track) {
            assertEquals(MonsterState.TRACK, MonsterTargetController.getMobState(zombie));
            assertSame(player, zombie.getTarget());
        }
        assertEquals(MonsterState.STANDBY, MonsterTargetController.getMobState(overQuota));
        assertNull(overQuota.getTarget());
        assertEquals(MonsterState.IDLE, MonsterTargetController.getMobState(farAway));
        assertEquals(MonsterState.IDLE, MonsterTargetController.getMobState(above));

        // The player and four of the zombies move 24 blocks down, below y 64, while the four
        // trackers are also pushed 20 blocks further out. The over-quota zombie must now TRACK,
        // and the moved trackers drop to AWARE with no target.
        player.snapTo(x + 0.5, 40, z + 0.5);
        for (Zombie zombie : List.of(combat, overQuota, farAway, above)) zombie.snapTo(zombie.getX(), zombie.getY() - 24, zombie.getZ());
        for (Zombie zombie : track) zombie.snapTo(zombie.getX() + 20, 40, z);
        tickUntilUpdated(overQuota, MonsterState.TRACK);
        assertEquals(MonsterState.TRACK, MonsterTargetController.getMobState(overQuota), "quota is 8 below y 64");
        for (Zombie zombie : track) assertEquals(MonsterState.AWARE, MonsterTargetController.getMobState(zombie));
        assertNull(track.get(0).getTarget());
    }

    // The controller updates every 5 game ticks; vanilla target goals run on the ticks between, so check right after it.
    private static void tickUntilUpdated(Zombie zombie, MonsterState expected) {
        // Returns at once if the state already matches. Otherwise it ticks at most 5 times, so a
        // state that never arrives is left for the caller's assertion to catch.
        for (int i = 0; i < 5 && MonsterTargetController.getMobState(zombie) != expected; i++) {
            tick(1);
        }
    }
}
