package com.zallerio.underworld;

import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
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
        assertNotNull(ModItems.WORM_RAW.get());
    }

    @Test
    void commandsPrintDayExperienceAndNutrition() {
        ServerPlayer player = joinPlayer();
        server().runCommand(player, "showday");
        assertTrue(lastMessage(player).contains("0"), lastMessage(player));
        player.giveExperiencePoints(30);
        server().runCommand(player, "showxp");
        assertTrue(lastMessage(player).contains(String.valueOf(player.totalExperience)), lastMessage(player));
        server().runCommand(player, "shownutrition");
        assertTrue(lastMessage(player).startsWith("Protein 100%"), lastMessage(player));
        server().runCommand(player, "showday x");
        assertEquals("Incorrect argument for command: 'x'", lastMessage(player));
    }
}
