/*
 * Steps the overworld clock straight to chosen moments and runs one tick at each, so the mod's
 * blood moon logic reacts to those exact times rather than to every day in between. It checks the
 * countdown warnings, the start on day 32 with a daytime storm, and the sync packets sent to
 * players in the overworld and the Nether. It also checks the saved state and the night phase. The
 * finally block returns the clock to its starting tick, and the assertions after it check that
 * this ends the event.
 */
package com.zallerio.underworld.world;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.network.BloodMoonSyncPacket;
import com.zallerio.underworld.world.event.WorldEventManager;
import com.zallerio.underworld.world.event.bloodmoon.BloodMoonPhase;
import com.zallerio.underworld.world.event.bloodmoon.BloodMoonSavedData;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.level.storage.SavedDataStorage;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class BloodMoonTest extends GameTest {
    private static final long DAY = 24000L;

    /**
     * Sets the clock one tick short and runs a single tick, so the tested tick is the one reaching
     * totalTicks: runAt(32 * DAY + 1000) sets 768999 and ticks to 769000.
     */
    private static void runAt(long totalTicks) {
        ServerLevel level = overworld();
        level.clockManager().setTotalTicks(clock(), totalTicks - 1);
        tick(1);
    }

    private static Holder<WorldClock> clock() {
        return overworld().registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
    }

    private static Object lastPayload(ServerPlayer player) {
        return player.getSentPayloads().get(player.getSentPayloads().size() - 1);
    }

    @Test
    void bloodMoonFollowsTheOverworldClock() {
        ServerLevel level = overworld();
        ServerPlayer player = joinPlayer();
        ServerPlayer away = joinPlayer();
        // Moves the second player into the Nether to prove that sync packets reach players outside
        // the overworld.
        away.teleport(new TeleportTransition(server().getLevel(Level.NETHER), away.position(), Vec3.ZERO, 0, 0, TeleportTransition.DO_NOTHING));
        long start = level.clockManager().getTotalTicks(clock());
        try {
            int before = player.getSystemMessages().size();
            runAt(26 * DAY + 1000);
            assertEquals(before, player.getSystemMessages().size(), "six days ahead: no warning");
            runAt(27 * DAY + 1000);
            assertEquals("Day 27: the blood moon rises in 5 days", lastMessage(player));
            tick(5);
            // Time 13000 of day 31 is night; with the jump from day 27 and the five extra ticks,
            // only the day 27 warning may have been added.
            runAt(31 * DAY + 13000);
            assertEquals(before + 1, player.getSystemMessages().size(), "one warning a day, by day only");
            assertFalse(WorldEventManager.isBloodMoon());

            runAt(32 * DAY + 1000);
            assertEquals(BloodMoonPhase.DAY_STORM, WorldEventManager.getBloodMoonPhase());
            assertTrue(level.isRaining() && level.isThundering());
            assertEquals(new BloodMoonSyncPacket(true), lastPayload(player));
            assertEquals(new BloodMoonSyncPacket(true), lastPayload(away), "players in other dimensions too");
            // A separate storage over the world's data folder, so the state is read from there
            // rather than taken from the running event.
            BloodMoonSavedData saved = new SavedDataStorage(server().getWorldPath(LevelResource.DATA)).get(BloodMoonSavedData.TYPE);
            assertNotNull(saved);
            assertTrue(saved.running);
            assertEquals("DAY_STORM", saved.phase);
            assertEquals(32, saved.startDay);

            runAt(32 * DAY + 13000);
            assertEquals(BloodMoonPhase.NIGHT_BLOOD_MOON, WorldEventManager.getBloodMoonPhase());
            assertEquals("The blood moon rises!", lastMessage(player));
            assertFalse(level.isRaining());
            assertEquals(6000, level.getClearWeatherTime());
        } finally {
            runAt(start);
        }
        assertFalse(WorldEventManager.isBloodMoon());
        assertEquals("The blood moon has set.", lastMessage(player));
        assertEquals(new BloodMoonSyncPacket(false), lastPayload(player));
        assertEquals(new BloodMoonSyncPacket(false), lastPayload(away));
        assertFalse(level.isThundering());
    }
}
