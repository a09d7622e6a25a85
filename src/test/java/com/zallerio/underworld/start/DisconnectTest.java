/*
 * Tests the penalty for leaving the server outside a safe state. rejoin removes a player from the
 * player list and logs the same name back in, so the mod's login handling sees what the removal
 * left behind. An ordinary quit must bring 1200 ticks of weakness and an "Unsafe logout" title at
 * the next login, while leaving from a bed, leaving dead or losing the server to a stop must not.
 */
package com.zallerio.underworld.start;

import com.zallerio.underworld.GameTest;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class DisconnectTest extends GameTest {
    /**
     * Returns the new player object, since the removed one is no longer in the game.
     */
    private static ServerPlayer rejoin(ServerPlayer player) {
        server().getPlayerList().remove(player);
        return server().joinPlayer(player.nameAndId().name());
    }

    @Test
    void anUnsafeQuitIsPenalisedAtTheNextLogin() {
        ServerPlayer back = rejoin(joinPlayer());
        assertEquals(1200, back.getEffect(MobEffects.WEAKNESS).getDuration());
        // The title must have been sent to the rejoined player's connection.
        assertTrue(back.connection.getSentPackets().stream().anyMatch(p -> p instanceof ClientboundSetTitleTextPacket t
                && t.text().getString().equals("Unsafe logout")));

        // A second plain quit is penalised again; only the effect being present is checked here.
        ServerPlayer again = rejoin(back);
        assertNotNull(again.getEffect(MobEffects.WEAKNESS));
    }

    // A bed under a roof (as SleepTest builds it), lain in by the player.
    private static void sleepInBed(ServerPlayer player, int x) {
        // Foot at z 0 and head to the north, with a 5 by 6 stone roof 11 blocks up; the player is
        // placed on the tile south of the foot before clicking it.
        BlockPos foot = new BlockPos(x, 64, 0);
        overworld().setBlock(foot, Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.NORTH), 3);
        overworld().setBlock(foot.north(), Blocks.RED_BED.defaultBlockState().setValue(BedBlock.FACING, Direction.NORTH)
                .setValue(BedBlock.PART, BedPart.HEAD), 3);
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -3; dz <= 2; dz++) {
                overworld().setBlock(foot.offset(dx, 11, dz), Blocks.STONE.defaultBlockState(), 3);
            }
        }
        player.snapTo(x + 0.5, 65.0, 1.5);
        player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(foot), Direction.UP, foot, false));
    }

    @Test
    void quitsFromBedAndDeathAreSafe() {
        ServerPlayer sleeper = joinPlayer();
        sleepInBed(sleeper, 7600);
        assertTrue(sleeper.isSleeping());
        // Leaving while asleep must give no weakness on return.
        assertNull(rejoin(sleeper).getEffect(MobEffects.WEAKNESS));

        ServerPlayer dead = joinPlayer();
        // A kill with 1000 damage leaves the player dead before they are removed.
        dead.hurtServer(dead.level(), dead.damageSources().genericKill(), 1000.0F);
        assertNull(rejoin(dead).getEffect(MobEffects.WEAKNESS));
    }

    @Test
    void aServerStopIsASafeQuit() {
        String name = joinPlayer().nameAndId().name();
        Path world = server().getWorldPath(LevelResource.ROOT);
        // The world path is read before stopping so the restarted server loads the same world, and
        // the player's last exit is the stop itself.
        server().stopServer();
        DedicatedServer restarted = DedicatedServer.startServer(world);
        try {
            assertNull(restarted.joinPlayer(name).getEffect(MobEffects.WEAKNESS));
        } finally {
            // The restarted server is stopped even if the check fails.
            restarted.stopServer();
        }
    }
}
