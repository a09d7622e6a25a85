/*
 * Tests timed crafting and supplies the menu helpers that the other crafting tests import
 * statically. openTable places a table block and opens it. put drops a stack into a slot through
 * the carried stack. click presses the result slot with a given mouse button, and count totals an
 * item across the non-equipment inventory. A craft starts on a result click that empties the grid
 * and charges its experience only when it completes. Closing the menu or logging out cancels it
 * and returns the inputs.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.network.CraftingRestrictionPacket;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class TimedCraftingTest extends GameTest {
    /**
     * Counts tables placed by openTable across all tests in the run, so each new table gets its
     * own position.
     */
    private static int tables;

    static TieredCraftingMenu openTable(ServerPlayer player, Block table) {
        // x grows by 2 per call (19000, 19002, ...), so a new table never lands on a block placed
        // by an earlier call.
        BlockPos pos = new BlockPos(19000 + 2 * tables++, 64, 19000);
        overworld().setBlock(pos, table.defaultBlockState(), 3);
        // Using the block's top face with an empty hand opens its menu; the cast assumes that menu
        // is a TieredCraftingMenu.
        player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return (TieredCraftingMenu) player.containerMenu;
    }

    static void put(ServerPlayer player, AbstractContainerMenu menu, int slot, ItemStack stack) {
        // Setting the carried stack and then left-clicking the slot places the whole stack there,
        // as a player dropping it from the cursor would.
        menu.setCarried(stack);
        menu.clicked(slot, 0, ContainerInput.PICKUP, player);
    }

    static void click(ServerPlayer player, AbstractContainerMenu menu, int button) {
        // Always targets slot 0, the result; button 0 is a left-click and 1 a right-click.
        menu.clicked(0, button, ContainerInput.PICKUP, player);
    }

    static int count(ServerPlayer player, Item item) {
        int n = 0;
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            if (stack.is(item)) n += stack.getCount();
        }
        return n;
    }

    @Test
    void craftStartsOnResultClickCostsXpFinishesAfterItsTicksAndCancelReturnsTheGrid() {
        ServerPlayer player = joinPlayer();
        // 9 points cover the coin's 5-point cost: 9 before and 4 after.
        player.giveExperiencePoints(9);
        TieredCraftingMenu menu = openTable(player, ModBlocks.FLINT_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_NUGGET));
        assertTrue(menu.getSlot(0).getItem().is(ModItems.COPPER_COIN.get()));

        click(player, menu, 0);
        assertTrue(CraftingManager.isCrafting(player));
        // Starting consumes the grid input and leaves nothing on the cursor.
        assertTrue(menu.getSlot(1).getItem().isEmpty());
        assertTrue(menu.getCarried().isEmpty());
        // FLINT table 160 + recipe 40 at level 0
        assertEquals(200, CraftingManager.getPlayerProcess(player.getUUID()).getTotalTicks());
        // One tick short of 200, nothing has been delivered and no experience has been spent yet.
        tick(199);
        assertEquals(0, count(player, ModItems.COPPER_COIN.get()));
        assertEquals(9, player.totalExperience);
        tick(1);
        assertFalse(CraftingManager.isCrafting(player));
        assertEquals(1, count(player, ModItems.COPPER_COIN.get()));
        assertEquals(4, player.totalExperience);

        // breaking the coin gives the cost back
        put(player, menu, 1, new ItemStack(ModItems.COPPER_COIN.get()));
        click(player, menu, 0);
        tick(200);
        // The 5 points come back (4 + 5 = 9), and the coin yields one nugget.
        assertEquals(9, player.totalExperience);
        assertEquals(1, count(player, Items.COPPER_NUGGET));

        // a cancelled craft refunds the consumed nugget and hands back the grid
        put(player, menu, 1, new ItemStack(Items.COPPER_NUGGET, 3));
        click(player, menu, 0);
        // Starting consumed one of the three nuggets, so two remain in the grid.
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        tick(50);
        player.closeContainer();
        assertFalse(CraftingManager.isCrafting(player));
        // Closing mid-craft refunds the consumed nugget and hands back the two in the grid: 1 from
        // before plus these 3 makes 4, and no experience is charged.
        assertEquals(4, count(player, Items.COPPER_NUGGET));
        assertEquals(9, player.totalExperience);
    }

    @Test
    void tooLittleXpRefusesAndLostXpRefundsTheInputs() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(4);
        TieredCraftingMenu menu = openTable(player, ModBlocks.FLINT_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_NUGGET, 2));
        click(player, menu, 0);
        assertFalse(CraftingManager.isCrafting(player));
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        // 4 points are one short of the coin's 5-point cost, so the click is refused and both
        // nuggets stay.
        assertEquals("Not enough experience to craft this", lastMessage(player));

        player.giveExperiencePoints(1);
        click(player, menu, 0);
        assertTrue(CraftingManager.isCrafting(player));
        // Dropping back to 4 during the craft leaves the cost unpaid at completion: no coin, the
        // consumed nugget returns to the inventory (the other is still in the grid), and
        // experience stays at 4.
        player.giveExperiencePoints(-1);
        tick(200);
        assertFalse(CraftingManager.isCrafting(player));
        assertEquals(0, count(player, ModItems.COPPER_COIN.get()));
        assertEquals(1, count(player, Items.COPPER_NUGGET));
        assertEquals(4, player.totalExperience);
    }

    @Test
    void aCraftInTheInventoryGridIsCancelledOnLogout() {
        ServerPlayer player = joinPlayer();
        // Slot 2 is in the player's own crafting grid, and the craft starts there without any
        // experience given.
        put(player, player.inventoryMenu, 2, new ItemStack(Items.LEATHER));
        click(player, player.inventoryMenu, 0);
        assertTrue(player.inventoryMenu.getSlot(2).getItem().isEmpty());
        // Removing the player from the player list is the logout; the grid input comes back to the
        // inventory.
        server().getPlayerList().remove(player);
        assertFalse(CraftingManager.isCrafting(player));
        assertEquals(1, count(player, Items.LEATHER));
    }
}
