/*
 * Tests sleeping as the mod changes it: which beds refuse the player and why, day sleep that
 * slowly restores health until hunger wakes the player, and a night-skip request that waits for
 * every overworld player before jumping to morning. Both tests move the overworld clock, and their
 * finally blocks put it back to where it would have been had it kept running, so other tests see a
 * normal time of day. Beds come from bed, which builds a roofed bed at a given x, and are used
 * through the server's game-mode call the same way a click would be.
 */
package com.zallerio.underworld.player;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.network.sleep.SleepAction;
import com.zallerio.underworld.network.sleep.SleepActionPayload;
import com.zallerio.underworld.player.sleep.SleepManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SleepTest extends GameTest {

    @Test
    void bedRulesRefuseThenDaySleepRecoversFasterUntilHungerWakes() {
        Holder<WorldClock> clock = overworld().dimensionType().defaultClock().orElseThrow();
        // Keeps the clock's offset from the server tick count rather than its raw value, so the
        // restore adds back the ticks this test ran.
        long before = overworld().clockManager().getTotalTicks(clock) - server().getTickCount();
        try {
            // Time 1000 is daytime, so the sleep below is day rest and not a night skip.
            overworld().clockManager().setTotalTicks(clock, 1000);
            ServerPlayer player = joinPlayer();
            BlockPos bed = bed(overworld(), 7300);
            player.snapTo(7300.5, 65.0, 1.5);
            // A bed in the Nether is refused with its own message before any other check.
            useBed(player, server().getLevel(Level.NETHER), bed(server().getLevel(Level.NETHER), 7300));
            assertEquals("You can only sleep in the Overworld", lastOverlay(player));

            // Removing one roof block over the bed is enough to make resting refused.
            overworld().setBlock(bed.above(11).east(), Blocks.AIR.defaultBlockState(), 3);
            useBed(player, overworld(), bed);
            assertEquals("You may not rest here now", lastOverlay(player));
            // The roof block is put back before the next check.
            overworld().setBlock(bed.above(11).east(), Blocks.STONE.defaultBlockState(), 3);

            // Food level 0 refuses sleep; 6 is enough, and the player then both sleeps and counts
            // as recovering.
            player.getFoodData().setFoodLevel(0);
            useBed(player, overworld(), bed);
            assertEquals("You are too hungry to sleep", lastOverlay(player));
            assertFalse(player.isSleeping());

            player.getFoodData().setFoodLevel(6);
            useBed(player, overworld(), bed);
            assertTrue(player.isSleeping());
            assertTrue(SleepManager.isRecovering(player));
            player.setHealth(3.0F);
            // Health stays at 3 for 599 ticks and rises by one on tick 600, so recovery gives 1
            // health per 600 ticks.
            tick(599);
            assertEquals(3.0F, player.getHealth());
            tick(1);
            assertEquals(4.0F, player.getHealth());

            // Dropping food to 0 while asleep ends sleep on the next tick with its own message.
            player.getFoodData().setFoodLevel(0);
            tick(1);
            assertFalse(player.isSleeping());
            assertFalse(SleepManager.isSleeping(player));
            assertEquals("Hunger woke you up", lastOverlay(player));
        } finally {
            overworld().clockManager().setTotalTicks(clock, before + server().getTickCount());
        }
    }

    @Test
    void nightSkipRequestWaitsForEveryoneThenWakesAtMorning() {
        ServerLevel level = overworld();
        Holder<WorldClock> clock = level.dimensionType().defaultClock().orElseThrow();
        long before = level.clockManager().getTotalTicks(clock) - server().getTickCount();
        // Players already in the overworld are sent to the Nether so the sleeping count below
        // covers only the two new players.
        List<ServerPlayer> others = new ArrayList<>(level.players());
        others.forEach(other -> move(other, server().getLevel(Level.NETHER)));
        try {
            // Time 13000 is night, when the sleep request applies.
            level.clockManager().setTotalTicks(clock, 13000);
            ServerPlayer first = joinPlayer();
            ServerPlayer second = joinPlayer();
            useBed(first, level, bed(level, 7320));
            assertTrue(first.isSleeping());
            // The request is sent as a client packet would deliver it; the second, awake player is
            // told 1 of 2 are sleeping.
            first.connection.handleCustomPayload(new SleepActionPayload(SleepAction.REQUEST_SLEEP));
            assertEquals("1 of 2 players are sleeping", lastMessage(second));

            // Getting out of bed cancels the pending request, and everyone is told on the next
            // tick.
            first.stopSleepInBed(true, true);
            tick(1);
            assertEquals("Sleep was cancelled", lastMessage(second));

            useBed(first, level, bed(level, 7320));
            first.connection.handleCustomPayload(new SleepActionPayload(SleepAction.REQUEST_SLEEP));
            useBed(second, level, bed(level, 7340));
            // Low health on the second sleeper shows how much the skip heals: 2 becomes 6.
            second.setHealth(2.0F);
            tick(1);
            // Both asleep after one tick; they must still sleep 38 ticks later, and on the next
            // tick, 40 ticks after both were in bed, the clock jumps to 24000 and both wake.
            assertEquals("2 of 2 players are sleeping", lastMessage(first));
            tick(38);
            assertTrue(second.isSleeping());
            tick(1);
            assertEquals(24000, level.clockManager().getTotalTicks(clock));
            assertFalse(first.isSleeping());
            assertFalse(second.isSleeping());
            assertEquals(6.0F, second.getHealth());
        } finally {
            level.clockManager().setTotalTicks(clock, before + server().getTickCount());
            // The other players are moved back only after the clock is restored.
            others.forEach(other -> move(other, level));
        }
    }

    private static void move(ServerPlayer player, ServerLevel level) {
        // Keeps the position and clears the motion while changing dimension.
        player.teleport(new TeleportTransition(level, player.position(), Vec3.ZERO, 0, 0, TeleportTransition.DO_NOTHING));
    }

    // A bed under a roof 11 blocks up (no ground around it, so nothing can spawn near it).
    private static BlockPos bed(ServerLevel level, int x) {
        BlockPos foot = new BlockPos(x, 64, 0);
        // Foot at z 0, head at z -1, both facing north; the roof is 5 by 6 stone blocks 11 above
        // the foot, covering both bed halves and the tile south of it where the player stands.
        level.setBlock(foot, Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.NORTH), 3);
        level.setBlock(foot.north(), Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.NORTH)
                .setValue(BedBlock.PART, BedPart.HEAD), 3);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -3; dz <= 2; dz++) {
                level.setBlock(foot.offset(dx, 11, dz), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        return foot;
    }

    /**
     * Clicks the top face of the bed's foot with an empty hand in the given level.
     */
    private static void useBed(ServerPlayer player, ServerLevel level, BlockPos bed) {
        player.gameMode.useItemOn(player, level, ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(bed), Direction.UP, bed, false));
    }

    /**
     * Returns the text of the newest overlay message, or null if the player has none.
     */
    private static String lastOverlay(ServerPlayer player) {
        List<Component> overlay = player.getOverlayMessages();
        return overlay.isEmpty() ? null : overlay.get(overlay.size() - 1).getString();
    }
}
