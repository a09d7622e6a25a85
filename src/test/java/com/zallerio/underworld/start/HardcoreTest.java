/*
 * Tests the hardcore save rules: each player save gets a signature file, and a save whose data no
 * longer matches it, or that has no signature, is refused at login. A hardcore death deletes both
 * files, so the next login with that name starts over. The world also carries a genesis file, and
 * without it every join is refused. Saves are made and read through the same remove-then-join
 * sequence as a real quit and return.
 */
package com.zallerio.underworld.start;

import com.zallerio.underworld.GameTest;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.storage.LevelResource;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

class HardcoreTest extends GameTest {
    /**
     * Builds the path of a file named with the player's UUID plus the given suffix in the world's
     * player data folder.
     */
    private static Path playerFile(ServerPlayer player, String suffix) {
        return server().getWorldPath(LevelResource.PLAYER_DATA_DIR).resolve(player.getUUID() + suffix);
    }

    @Test
    void savesAreSignedAndATamperedSaveIsRefused() throws Exception {
        ServerPlayer player = joinPlayer();
        String name = player.nameAndId().name();
        player.giveExperiencePoints(40);
        int experience = player.totalExperience;
        server().getPlayerList().remove(player);
        Path signature = playerFile(player, ".underworld_sig");
        // Removing the player writes the save, and its signature beside it.
        assertTrue(Files.exists(signature));

        ServerPlayer back = server().joinPlayer(name);
        assertFalse(back.connection.isDisconnected());
        assertEquals(experience, back.totalExperience);
        server().getPlayerList().remove(back);

        String signed = Files.readString(signature);
        byte[] data = Files.readAllBytes(playerFile(player, ".dat"));
        // Flips the lowest bit of the second-to-last byte of the save, a one-bit change the
        // signature check must catch.
        data[data.length - 2] ^= 1;
        Files.write(playerFile(player, ".dat"), data);
        ServerPlayer cheat = server().joinPlayer(name);
        assertTrue(cheat.connection.isDisconnected());
        assertEquals("Your player save failed the integrity check", cheat.connection.getDisconnectReason().getString());
        // A refused login must leave the signature file as it was.
        assertEquals(signed, Files.readString(signature));

        Files.delete(signature);
        // Without a signature the save is refused too.
        assertTrue(server().joinPlayer(name).connection.isDisconnected());
    }

    @Test
    void hardcoreDeathWipesThePlayersData() {
        ServerPlayer player = joinPlayer();
        String name = player.nameAndId().name();
        server().getPlayerList().remove(player);
        assertTrue(Files.exists(playerFile(player, ".dat")));

        ServerPlayer back = server().joinPlayer(name);
        back.giveExperiencePoints(40);
        // Respawn with true, as when leaving the End, must not count as a death.
        server().getPlayerList().respawn(back, true, Entity.RemovalReason.CHANGED_DIMENSION);
        assertFalse(back.connection.isDisconnected(), "leaving the End keeps a living player");
        back.hurtServer(back.level(), back.damageSources().genericKill(), 1000.0F);
        assertTrue(back.isDeadOrDying());
        // Respawning after the death must not bring the player back; it disconnects them and
        // removes both files.
        server().getPlayerList().respawn(back, false, Entity.RemovalReason.KILLED);
        assertTrue(back.isDeadOrDying());
        assertTrue(back.connection.isDisconnected());
        assertFalse(Files.exists(playerFile(player, ".dat")));
        assertFalse(Files.exists(playerFile(player, ".underworld_sig")));

        ServerPlayer fresh = server().joinPlayer(name);
        assertFalse(fresh.connection.isDisconnected());
        // The new player has none of the 40 experience points from before.
        assertEquals(0, fresh.totalExperience);
    }

    @Test
    void aWorldThatRanWithoutTheModIsRefused() throws Exception {
        Path genesis = server().getWorldPath(LevelResource.ROOT).resolve("underworld_genesis");
        // The token is read first so the finally block can write back the same content.
        String token = Files.readString(genesis);
        Files.delete(genesis);
        try {
            // After the tick, the started event is posted by hand so the mod checks the world
            // again without a restart.
            tick(1);
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server()));
            ServerPlayer player = joinPlayer();
            assertTrue(player.connection.isDisconnected());
            assertEquals("This world was not created with Underworld and cannot be played",
                    player.connection.getDisconnectReason().getString());
            // The refused join must not create the file again.
            assertFalse(Files.exists(genesis));
        } finally {
            // Writes the token back and posts the event again, so the join after the try block is
            // accepted.
            Files.writeString(genesis, token);
            NeoForge.EVENT_BUS.post(new ServerStartedEvent(server()));
        }
        assertFalse(joinPlayer().connection.isDisconnected());
    }
}
