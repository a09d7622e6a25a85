/*
 * Tests the squid's attacks on a player in water. squidInPool builds a four-column water pool at z
 * 38000 with a squid in its first column, and swimmerAt places a player in the second column. Each
 * test ticks and checks the player's effects, motion or boat. The floor under the player can be
 * raised, so a grapple reaches bottom sooner.
 */
package com.zallerio.underworld.animal;

import com.zallerio.underworld.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.squid.Squid;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class SquidTest extends GameTest {
    static Squid squidInPool(int x, int bottomUnderPlayer) {
        for (int dx = 0; dx < 4; dx++) {
            // Column x+1, under the player, starts at bottomUnderPlayer instead of 56, so a value
            // of 60 leaves only two water blocks, y 60 and 61, there.
            for (int y = dx == 1 ? bottomUnderPlayer : 56; y <= 61; y++) {
                overworld().setBlockAndUpdate(new BlockPos(x + dx, y, 38000), Blocks.WATER.defaultBlockState());
            }
        }
        Squid squid = EntityType.SQUID.create(overworld(), EntitySpawnReason.SPAWN_ITEM_USE);
        squid.snapTo(x + 0.5, 60, 38000.5);
        // The squid and the player are flagged as in water directly, so the first tick already
        // treats them as swimming.
        squid.setInWater(true);
        overworld().addFreshEntity(squid);
        return squid;
    }

    static ServerPlayer swimmerAt(int x) {
        ServerPlayer player = joinPlayer();
        // The swimmer is one block east of the squid, in the pool's second column.
        player.snapTo(x + 1.5, 60, 38000.5);
        player.setInWater(true);
        return player;
    }

    @Test
    void squidGrapplesASwimmerAndFleesWhenHitUntilItsCooldownEnds() {
        Squid squid = squidInPool(38000, 56);
        ServerPlayer player = swimmerAt(38000);
        tick(2);
        // Two ticks in, the grapple should apply Slowness III (amplifier 2) and pull the player at
        // -0.45 on x, toward the squid's column, and about -0.22 downward.
        assertEquals(2, player.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertEquals(-0.45, player.getDeltaMovement().x, 1e-6);
        assertEquals(-0.22, player.getDeltaMovement().y, 0.05);

        squid.hurtServer(overworld(), squid.damageSources().playerAttack(player), 2.0F);
        // The hit makes the squid flee; Slowness is removed by hand so the 120 ticks show that no
        // new grapple applies it during the cooldown.
        player.removeEffect(MobEffects.SLOWNESS);
        tick(120);
        assertFalse(player.hasEffect(MobEffects.SLOWNESS));
        assertFalse(player.hasEffect(MobEffects.BLINDNESS));
    }

    @Test
    void aGrappleEndsAtTheBottomWithBlindness() {
        squidInPool(38100, 60);
        ServerPlayer player = swimmerAt(38100);
        tick(3);
        assertTrue(player.hasEffect(MobEffects.SLOWNESS));
        // With the floor at y 60, the pull reaches bottom within three ticks and adds Blindness
        // lasting about 60 ticks.
        assertEquals(60, player.getEffect(MobEffects.BLINDNESS).getDuration(), 3);
    }

    @Test
    void squidHeadbuttsABoatThreeTimesThenBreaksItAndGrapplesTheRider() {
        squidInPool(38200, 56);
        ServerPlayer player = swimmerAt(38200);
        AbstractBoat boat = EntityType.OAK_BOAT.create(overworld(), EntitySpawnReason.SPAWN_ITEM_USE);
        boat.snapTo(38200.5, 61, 38000.5);
        boat.setInWater(true);
        overworld().addFreshEntity(boat);
        player.startRiding(boat);
        tick(25);
        // The boat takes no damage for 25 ticks while the rider already has Slowness III; the
        // first headbutt lands on the 26th tick for 9 damage.
        assertEquals(0.0F, boat.getDamage());
        assertEquals(2, player.getEffect(MobEffects.SLOWNESS).getAmplifier());
        tick(1);
        assertEquals(9.0F, boat.getDamage());
        // Headbutts come 25 ticks apart: the second brings damage to 14, and the third removes the
        // boat and drops the rider, who is grappled again within 4 ticks.
        tick(25);
        assertEquals(14.0F, boat.getDamage());
        assertFalse(boat.isRemoved());
        tick(25);
        assertTrue(boat.isRemoved());
        assertFalse(player.isPassenger());
        tick(4);
        assertEquals(-0.45, player.getDeltaMovement().x, 1e-6);
    }
}
