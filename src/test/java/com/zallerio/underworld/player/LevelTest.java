/*
 * Tests the mod's player-level rules in a running test server. Level sets maximum health and the
 * food cap, health regenerates slowly, experience follows the mod's curve with a floor and a cap,
 * and death takes experience away. Values are read both from the player and from the last
 * PlayerDataSyncPacket sent to it, which lastSync finds by scanning the sent payloads from newest
 * to oldest. dieAndRespawn zeroes experience and restores health before posting the respawn event,
 * so the total it returns is what the mod's handler restored.
 */
package com.zallerio.underworld.player;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.network.PlayerDataSyncPacket;
import com.zallerio.underworld.player.attachment.ModAttachments;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class LevelTest extends GameTest {

    @Test
    void levelSetsHealthAndFoodCapsAndHealthRegeneratesSlowly() {
        ServerPlayer player = joinPlayer();
        // A new level-0 player has 6 maximum health, and after one tick its food is capped at 6.
        assertEquals(6.0F, player.getMaxHealth());
        assertEquals(6.0F, player.getHealth());
        tick(1);
        assertEquals(6, player.getFoodData().getFoodLevel());
        assertTrue(player.getFoodData().getSaturationLevel() <= 6.0F);

        // At level 25, maximum health and the food cap both become 16, so food set to 20 is cut to
        // 16; current health stays at 6.
        player.giveExperienceLevels(25);
        player.getFoodData().setFoodLevel(20);
        tick(1);
        assertEquals(16.0F, player.getMaxHealth());
        assertEquals(6.0F, player.getHealth());
        assertEquals(16, player.getFoodData().getFoodLevel());
        PlayerDataSyncPacket sync = lastSync(player);
        assertEquals(25, sync.level());
        assertEquals(16.0, sync.maxHealth());
        assertEquals(16, sync.maxFood());

        // At level 225, the caps stop at 40 health and 20 food.
        player.giveExperienceLevels(200);
        player.getFoodData().setFoodLevel(20);
        tick(1);
        assertEquals(40.0F, player.getMaxHealth());
        assertEquals(20, player.getFoodData().getFoodLevel());

        player.setHealth(30.0F);
        // Taking 300 levels from 225 stops at the floor of -20; maximum health falls back to 6,
        // pulling current health down from 30.
        player.giveExperienceLevels(-300);
        tick(1);
        assertEquals(-20, player.experienceLevel);
        assertEquals(6.0F, player.getMaxHealth());
        assertEquals(6.0F, player.getHealth());

        player.setHealth(3.0F);
        // Health regenerates one point per 1,200 ticks.
        tick(1199);
        assertEquals(3.0F, player.getHealth());
        tick(1);
        assertEquals(4.0F, player.getHealth());

        // With plant nutrition at 50000, the next point takes 1,800 ticks.
        player.getData(ModAttachments.PLAYER_DATA).getMetabolismData().setPlantNutrition(50000);
        tick(1799);
        assertEquals(4.0F, player.getHealth());
        tick(1);
        assertEquals(5.0F, player.getHealth());
    }

    @Test
    void experienceGainsFollowTheModCurveAndAreSynced() {
        ServerPlayer player = joinPlayer();
        // 59 points reach level 2 with 29 of the 30 points needed for level 3; one more point
        // makes exactly level 3.
        player.giveExperiencePoints(59);
        assertEquals(2, player.experienceLevel);
        assertEquals(29.0F / 30.0F, player.experienceProgress, 1e-6);
        player.giveExperiencePoints(1);
        assertEquals(3, player.experienceLevel);
        assertEquals(0.0F, player.experienceProgress);
        player.giveExperienceLevels(2);
        assertEquals(150, player.totalExperience);
        assertEquals(150, lastSync(player).totalExperience());

        // 150 - 160 gives -10 points, which is level -2.
        player.giveExperiencePoints(-160);
        assertEquals(-10, player.totalExperience);
        assertEquals(-2, player.experienceLevel);
        // Removing 5,000 more stops at -1,850 points and level -20, the floor.
        player.giveExperiencePoints(-5000);
        assertEquals(-1850, player.totalExperience);
        assertEquals(-20, player.experienceLevel);
        // Adding 600 levels stops at level 500 with 1,252,500 points, and further points are
        // ignored.
        player.giveExperienceLevels(600);
        assertEquals(500, player.experienceLevel);
        assertEquals(1252500, player.totalExperience);
        player.giveExperiencePoints(1);
        assertEquals(1252500, player.totalExperience);
    }

    @Test
    void deathTakesExperienceAndRespawnRestoresWhatIsLeft() {
        ServerPlayer rich = joinPlayer();
        rich.snapTo(7100.5, 64.0, 0.5);
        rich.giveExperiencePoints(100);
        // With 100 points, the respawned player is left with 0, and one orb worth 70 drops where
        // it died.
        assertEquals(0, dieAndRespawn(rich));
        List<ExperienceOrb> orbs = overworld().getEntitiesOfClass(ExperienceOrb.class, new AABB(7095, 55, -5, 7105, 75, 5));
        assertEquals(1, orbs.size());
        assertEquals(70, orbs.get(0).getValue());
        orbs.forEach(orb -> orb.discard());

        ServerPlayer fresh = joinPlayer();
        // A fresh player who dies comes back with -7 points, which is level -1.
        assertEquals(-7, dieAndRespawn(fresh));
        assertEquals(-1, fresh.experienceLevel);

        ServerPlayer deep = joinPlayer();
        deep.giveExperienceLevels(-3);
        // From level -3, death leaves -82 points, which is level -4, and the sync packet matches.
        assertEquals(-82, dieAndRespawn(deep));
        assertEquals(-4, deep.experienceLevel);
        assertEquals(-82, lastSync(deep).totalExperience());
        assertEquals(6.0F, deep.getMaxHealth());
    }

    // Dies; then, as the game's respawned player (no experience, full health), PlayerRespawnEvent is posted.
    private static int dieAndRespawn(ServerPlayer player) {
        player.hurtServer(player.level(), player.damageSources().generic(), 1000.0F);
        assertTrue(player.isDeadOrDying());
        player.totalExperience = 0;
        player.experienceLevel = 0;
        player.setHealth(player.getMaxHealth());
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
        return player.totalExperience;
    }

    /**
     * Returns the newest PlayerDataSyncPacket sent to the player; fail is generic in its return
     * type, so the test fails here if none was sent.
     */
    static PlayerDataSyncPacket lastSync(ServerPlayer player) {
        List<CustomPacketPayload> sent = player.getSentPayloads();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof PlayerDataSyncPacket packet) {
                return packet;
            }
        }
        return fail("no PlayerDataSyncPacket sent");
    }
}
