/*
 * Tests the locks the mod places on the server: difficulty fixed at hard and locked, no creative
 * mode or creative abilities, hardcore forced in the server properties, and commands not allowed.
 * Each test changes a value through the server's own calls, then runs tick where a per-tick check
 * must undo it, or reads back what was written to disk. A player caught in creative mode is
 * disconnected, while one whose abilities were only changed is reset and stays connected.
 */
package com.zallerio.underworld.start;

import com.zallerio.underworld.GameTest;
import net.minecraft.server.dedicated.DedicatedServerProperties;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.PrimaryLevelData;
import org.junit.jupiter.api.Test;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import static org.junit.jupiter.api.Assertions.*;

class LockdownTest extends GameTest {
    @Test
    void difficultyStaysHardAndLockedAndItsCommandIsRefused() {
        ServerPlayer player = joinPlayer();
        assertEquals(Difficulty.HARD, server().getWorldData().getDifficulty());
        assertTrue(server().getWorldData().isDifficultyLocked());

        // Both the difficulty and its lock are changed directly; within 20 ticks both must be
        // back.
        server().getWorldData().setDifficulty(Difficulty.PEACEFUL);
        server().setDifficultyLocked(false);
        tick(20);
        assertEquals(Difficulty.HARD, server().getWorldData().getDifficulty());
        assertTrue(server().getWorldData().isDifficultyLocked());

        // Counts messages first, so the two difficulty commands below must produce no message at
        // all.
        int sent = player.getSystemMessages().size();
        server().runCommand(player, "difficulty easy");
        server().runCommand(player, "/minecraft:difficulty PEACEFUL");
        assertEquals(sent, player.getSystemMessages().size());
        server().runCommand(player, "difficulty hard");
        // A further difficulty command must be answered as an unknown command; the message is
        // passed as the failure text.
        assertTrue(lastMessage(player).startsWith("Unknown command"), lastMessage(player));
    }

    @Test
    void creativeIsRefusedAndAbilitiesAreReset() {
        ServerPlayer player = joinPlayer();
        // Asking for creative must return false, keep survival and disconnect the player.
        assertFalse(player.setGameMode(GameType.CREATIVE));
        assertEquals(GameType.SURVIVAL, player.gameMode());
        assertTrue(player.connection.isDisconnected());

        ServerPlayer sneaky = joinPlayer();
        // Changing the mode on the game-mode object directly skips the check above; the tick check
        // must catch it within 20 ticks, clear instabuild and disconnect.
        sneaky.gameMode.changeGameModeForPlayer(GameType.CREATIVE);
        tick(20);
        assertEquals(GameType.SURVIVAL, sneaky.gameMode());
        assertFalse(sneaky.getAbilities().instabuild);
        assertTrue(sneaky.connection.isDisconnected());

        ServerPlayer flyer = joinPlayer();
        // Flight and invulnerability set alone must be cleared within 60 ticks without a
        // disconnect.
        flyer.getAbilities().mayfly = true;
        flyer.getAbilities().invulnerable = true;
        tick(60);
        assertFalse(flyer.getAbilities().mayfly);
        assertFalse(flyer.getAbilities().invulnerable);
        assertFalse(flyer.connection.isDisconnected());

        ServerPlayer spectator = joinPlayer();
        // Spectator mode is allowed and keeps its flight.
        assertTrue(spectator.setGameMode(GameType.SPECTATOR));
        tick(60);
        assertTrue(spectator.getAbilities().mayfly);
    }

    @Test
    void serverPropertiesAndAllowCommandsAreLocked() throws Exception {
        Properties written = new Properties();
        try (Reader in = Files.newBufferedReader(server().getServerDirectory().resolve("server.properties"))) {
            written.load(in);
        }
        assertEquals("true", written.getProperty("hardcore"));
        assertEquals("hard", written.getProperty("difficulty"));
        assertTrue(server().isHardcore());

        Path file = Files.createTempFile("server", ".properties");
        // The file asks for non-hardcore, a numeric difficulty and creative; reading it must force
        // hardcore on and survival, while the difficulty text stays "3".
        Files.writeString(file, "hardcore=false\ndifficulty=3\ngamemode=creative\nmotd=Hi\n");
        DedicatedServerProperties properties = DedicatedServerProperties.fromFile(file);
        assertTrue(properties.hardcore);
        assertEquals("3", properties.difficulty);
        assertEquals("survival", properties.gamemode);
        // Storing writes hardcore=true to the file even though the in-memory properties still hold
        // "false", and other keys such as motd are kept.
        properties.getProperties().setProperty("hardcore", "false");
        properties.store(file);
        assertTrue(Files.readString(file).contains("hardcore=true"));
        assertEquals("false", properties.getProperties().getProperty("hardcore"));
        assertTrue(Files.readString(file).contains("motd=Hi"));

        assertFalse(server().getWorldData().isAllowCommands());
        // Passing true as the default means the test fails if allowCommands is missing from the
        // saved tag, not only if it is true.
        assertFalse(((PrimaryLevelData) server().getWorldData()).createTag(null).getBooleanOr("allowCommands", true));
    }
}
