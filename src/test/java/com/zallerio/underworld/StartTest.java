/*
 * Smoke tests of a booted server: that the mod loaded and registered its blocks and items, that
 * the underworld level exists and the ancient city has been moved to it, and that three chat
 * commands print the day, experience and nutrition. Each test calls server() again rather than
 * keeping a handle, so it works on whichever server is running.
 */
package com.zallerio.underworld;

import com.zallerio.underworld.player.attachment.ModAttachments;
import com.zallerio.underworld.player.attachment.UnderworldPlayerAttachment;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.world.worldgen.underworld.UnderworldWorldgenKeys;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.clock.WorldClocks;
import net.minecraft.world.level.levelgen.structure.BuiltinStructureSets;
import net.minecraft.world.level.levelgen.structure.BuiltinStructures;
import net.minecraft.world.level.levelgen.structure.placement.RandomSpreadStructurePlacement;
import net.neoforged.fml.ModList;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class StartTest extends GameTest {
    @Test
    void startFillsTheRegistersAndRunsCommonSetup() {
        server();
        assertTrue(ModList.get().isLoaded("underworld"));
        assertEquals(Identifier.parse("underworld:flint_crafting_table"),
                BuiltInRegistries.BLOCK.getKey(ModBlocks.FLINT_CRAFTING_TABLE.get()));
        assertTrue(BuiltInRegistries.ITEM.containsKey(Identifier.parse("underworld:worm_raw")));
    }

    @Test
    void serverStartInstallsTheUnderworldAndItsAncientCity() {
        var access = server().registryAccess();
        assertNotNull(server().getLevel(UnderworldWorldgenKeys.UNDERWORLD_LEVEL));
        var city = access.lookupOrThrow(Registries.STRUCTURE).getValue(BuiltinStructures.ANCIENT_CITY);
        // The city structure must list the underworld biome among those it may generate in.
        assertTrue(city.biomes().stream().anyMatch(b -> b.is(UnderworldWorldgenKeys.UNDERWORLD_BIOME)));
        var set = access.lookupOrThrow(Registries.STRUCTURE_SET).getValue(BuiltinStructureSets.ANCIENT_CITIES);
        // assertSame, not assertEquals: the structure set must reference the very structure value
        // held in the registry.
        assertSame(city, set.structures().get(0).structure().value());
        assertEquals(24, ((RandomSpreadStructurePlacement) set.placement()).spacing());
    }

    @Test
    void commandsPrintDayExperienceAndNutrition() {
        ServerPlayer player = joinPlayer();
        Holder<WorldClock> clock = overworld().registryAccess().lookupOrThrow(Registries.WORLD_CLOCK).getOrThrow(WorldClocks.OVERWORLD);
        long before = overworld().clockManager().getTotalTicks(clock);
        // The clock is set one tick before the start of a day five or more days ahead; with before
        // at 30000, day is 6 and the clock reads 143999, where the command must report Day 5, and
        // after one tick Day 6.
        long day = before / 24000 + 5;
        try {
            overworld().clockManager().setTotalTicks(clock, day * 24000 - 1);
            server().runCommand(player, "showday");
            assertEquals("Day " + (day - 1), lastMessage(player));
            tick(1);
            // Repeated with a leading slash, so both spellings of the command are accepted.
            server().runCommand(player, "/showday");
            assertEquals("Day " + day, lastMessage(player));
        } finally {
            // The original tick count is restored even if an assertion fails, so the changed clock
            // does not reach later tests.
            overworld().clockManager().setTotalTicks(clock, before);
        }

        player.giveExperiencePoints(30);
        server().runCommand(player, "showxp");
        assertTrue(lastMessage(player).contains(String.valueOf(player.totalExperience)), lastMessage(player));

        UnderworldPlayerAttachment data = player.getData(ModAttachments.PLAYER_DATA);
        data.getMetabolismData().setProtein(108000);
        data.getMetabolismData().setPlantNutrition(10000);
        data.getMetabolismData().setInsulin(130000);
        // Both statuses are nulled before the command, and the assertion expects statuses that
        // match the levels just set.
        data.setNutritionStatus(null);
        data.setInsulinStatus(null);
        server().runCommand(player, "shownutrition");
        assertEquals("Protein 50%, plant 5%, insulin 60%. Nutrition: Severe malnutrition. Insulin: Insulin resistance",
                lastMessage(player));
    }
}
