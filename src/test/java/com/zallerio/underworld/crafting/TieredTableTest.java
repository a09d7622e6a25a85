/*
 * Tests tier limits and craft timing at tiered tables. A table below the result's required tier
 * still previews the result but refuses to start the craft and sends a CraftingRestrictionPacket.
 * lastRestriction reads that packet back from the player's sent payloads. A table of sufficient
 * stage sends the cleared packet and crafts. Craft duration is then checked at experience level
 * 100 and at level -10.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.crafting.station.CraftingTier;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.network.CraftingRestrictionPacket;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import java.util.List;

import static com.zallerio.underworld.crafting.TimedCraftingTest.*;
import static org.junit.jupiter.api.Assertions.*;

class TieredTableTest extends GameTest {
    /**
     * Scans from the newest payload backwards so the most recent restriction packet wins; returns
     * null if none was sent.
     */
    static CraftingRestrictionPacket lastRestriction(ServerPlayer player) {
        List<CustomPacketPayload> sent = player.getSentPayloads();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i) instanceof CraftingRestrictionPacket packet) return packet;
        }
        return null;
    }

    @Test
    void aTableRefusesResultsAboveItsTierAndTheInventoryCountsAsBackpack() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(9);
        InventoryMenu inventory = player.inventoryMenu;
        // Inventory menu slot 1 is in the player's own small crafting grid, where a copper nugget
        // previews a copper coin.
        put(player, inventory, 1, new ItemStack(Items.COPPER_NUGGET));
        click(player, inventory, 0);
        assertFalse(CraftingManager.isCrafting(player));
        assertEquals(1, inventory.getSlot(1).getItem().getCount());
        // Even with 9 points the inventory grid refuses the coin; the nugget stays and the packet
        // names FLINT's stage level.
        assertEquals(new CraftingRestrictionPacket(3, CraftingTier.FLINT.getStageLevel()), lastRestriction(player));

        TieredCraftingMenu flint = openTable(player, ModBlocks.FLINT_CRAFTING_TABLE.get());
        put(player, flint, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, flint, 4, new ItemStack(Items.STICK));
        assertTrue(flint.getSlot(0).getItem().is(ModItems.COPPER_DAGGER.get()));
        // The preview shows the copper dagger, but the restriction names COPPER as the tier
        // needed.
        assertEquals(CraftingTier.COPPER, flint.getRestrictionResult().getRequiredTier());
        assertEquals(new CraftingRestrictionPacket(3, 2), lastRestriction(player));
        click(player, flint, 0);
        assertFalse(CraftingManager.isCrafting(player));
        // The refused click leaves the inputs in the grid.
        assertFalse(flint.getSlot(1).getItem().isEmpty());
        player.closeContainer();

        // silver shares copper's stage level
        TieredCraftingMenu silver = openTable(player, ModBlocks.SILVER_CRAFTING_TABLE.get());
        put(player, silver, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, silver, 4, new ItemStack(Items.STICK));
        // Silver imposes no restriction, so the packet sent carries the cleared values 0 and -1.
        assertNull(silver.getRestrictionResult());
        assertEquals(new CraftingRestrictionPacket(0, -1), lastRestriction(player));
        click(player, silver, 0);
        // 9 points is level 1, above zero, so the craft takes less than the 320 ticks waited here.
        tick(320);
        assertEquals(1, count(player, ModItems.COPPER_DAGGER.get()));
        player.closeContainer();
    }

    @Test
    void craftTimeShrinksAboveLevelZeroAndGrowsBelowIt() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(50500);
        // 50500 points reach level 100.
        assertEquals(100, player.experienceLevel);
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT, 2));
        put(player, menu, 4, new ItemStack(Items.STICK, 2));
        // e^-0.7 ≈ 0.4966, so 300 × 0.4966 ≈ 148.97, floored to 148; adding 20 gives the 168
        // asserted below.
        click(player, menu, 0);
        // 20 + floor((320 - 20) * e^-0.7)
        assertEquals(168, CraftingManager.getPlayerProcess(player.getUUID()).getTotalTicks());
        player.closeContainer();

        // Removing 50975 from 50500 leaves -475 points, which is level -10.
        player.giveExperiencePoints(-50975);
        assertEquals(-10, player.experienceLevel);
        menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 4, new ItemStack(Items.STICK));
        click(player, menu, 0);
        // 320 * 1.2
        assertEquals(384, CraftingManager.getPlayerProcess(player.getUUID()).getTotalTicks());
        player.closeContainer();
    }
}
