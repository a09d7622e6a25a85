/*
 * Tests quality selection at tiered crafting tables. Right-clicking the result slot cycles the
 * previewed quality, left-clicking starts a timed craft, and the finished item carries the chosen
 * quality with scaled durability and added attack or armor. Each test gives the player experience
 * first, because the cost is paid from it and a low total locks quality. The menu is driven
 * through the helpers imported from TimedCraftingTest. craftExcellent bundles opening, filling,
 * two right-clicks, crafting and waiting, and also checks that the preview matched what the craft
 * returned.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

import static com.zallerio.underworld.crafting.TimedCraftingTest.*;
import static org.junit.jupiter.api.Assertions.*;

class QualityCraftingTest extends GameTest {
    /**
     * Reads the quality component and treats a stack without one as NONE, so plain items compare
     * equal to EquipmentQuality.NONE.
     */
    static EquipmentQuality quality(ItemStack stack) {
        return stack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
    }

    @Test
    void rightClickCyclesQualityUpToTheMaterialsCapAndTheCraftPaysForIt() {
        ServerPlayer player = joinPlayer();
        // 200 points cover the 160-point FINE craft below and leave the 40 checked at the end.
        player.giveExperiencePoints(200);
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 4, new ItemStack(Items.STICK));
        // The unqualified preview is copied before any click so its durability can be compared
        // with the finished FINE dagger.
        ItemStack plain = menu.getSlot(0).getItem().copy();
        // Button 1 on the result slot is a right-click; with one ingot it steps FINE, then
        // EXCELLENT, then wraps back to NONE.
        click(player, menu, 1);
        assertEquals(EquipmentQuality.FINE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.EXCELLENT, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.NONE, quality(menu.getSlot(0).getItem()));
        // Cycling only changes the preview; no craft has begun.
        assertFalse(CraftingManager.isCrafting(player));

        // One more right-click returns to FINE before the left-click (button 0) starts the craft.
        click(player, menu, 1);
        click(player, menu, 0);
        CraftingProcess process = CraftingManager.getPlayerProcess(player.getUUID());
        // one ingot at copper FINE: 160 points
        assertEquals(160, process.getExperienceCost());
        tick(process.getTotalTicks());
        ItemStack dagger = player.getInventory().getNonEquipmentItems().stream()
                .filter(s -> s.is(ModItems.COPPER_DAGGER.get())).findFirst().orElseThrow();
        assertEquals(EquipmentQuality.FINE, quality(dagger));
        assertTrue(dagger.getMaxDamage() > plain.getMaxDamage());
        // 200 given minus the 160 cost leaves 40.
        assertEquals(40, player.totalExperience);
        player.closeContainer();
    }

    @Test
    void belowMinus475QualityIsLockedAndTheCraftComesOutCrude() {
        ServerPlayer player = joinPlayer();
        // -476 puts the total one point below the -475 threshold the test name refers to.
        player.giveExperiencePoints(-476);
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 4, new ItemStack(Items.STICK));
        // Below the threshold the preview already shows CRUDE before any click, and right-clicking
        // leaves it there.
        assertEquals(EquipmentQuality.CRUDE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.CRUDE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 0);
        // The result is read from the running process without waiting for it to finish.
        ItemStack crude = CraftingManager.getPlayerProcess(player.getUUID()).getResult();
        assertEquals(EquipmentQuality.CRUDE, quality(crude));
        assertEquals(11, crude.getMaxDamage(), "half of 21, rounded up");
        player.closeContainer();
    }

    // Crafted at the table with the quality clicked up twice (FINE, then EXCELLENT); gives what the craft handed over,
    // checked against the preview the clicks showed.
    static ItemStack craftExcellent(ServerPlayer player, Block table, Item result, ItemStack... grid) {
        TieredCraftingMenu menu = openTable(player, table);
        // Grid entry i goes to menu slot i+1 because slot 0 is the result; EMPTY entries are
        // skipped, so the array can leave gaps in a shape.
        for (int slot = 0; slot < grid.length; slot++) {
            if (!grid[slot].isEmpty()) put(player, menu, slot + 1, grid[slot]);
        }
        click(player, menu, 1);
        click(player, menu, 1);
        // The preview's durability is read before the craft starts, so it can be compared with the
        // stack the craft delivers.
        int shown = menu.getSlot(0).getItem().getMaxDamage();
        click(player, menu, 0);
        tick(CraftingManager.getPlayerProcess(player.getUUID()).getTotalTicks());
        player.closeContainer();
        ItemStack crafted = player.getInventory().getNonEquipmentItems().stream().filter(s -> s.is(result)).findFirst().orElseThrow();
        assertEquals(crafted.getMaxDamage(), shown, "the preview shows what the craft gives");
        return crafted;
    }

    @Test
    void qualityScalesDurabilityAndAddsAttackOrArmourWithoutCompounding() {
        ServerPlayer player = joinPlayer();
        // 3000 points are enough for both EXCELLENT crafts in this test.
        player.giveExperiencePoints(3000);
        ItemStack dagger = craftExcellent(player, ModBlocks.COPPER_CRAFTING_TABLE.get(), ModItems.COPPER_DAGGER.get(),
                new ItemStack(Items.COPPER_INGOT), ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.STICK));
        assertEquals(2 * 21, dagger.getMaxDamage(), "EXCELLENT doubles");
        player.setItemSlot(EquipmentSlot.MAINHAND, dagger);
        // A tick lets the newly equipped item's attribute modifiers apply before they are read.
        tick(1);
        // 5.0 is the unboosted attack with the dagger held, and 0.8 is 4 / 5.
        assertEquals(5.0 + 0.8, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6, "a fifth of the dagger's 4 attack added");

        ItemStack silver = new ItemStack(ModItems.SILVER_INGOT.get());
        // Silver ingots at grid entries 0, 2, 3 and 5 land in slots 1, 3, 4 and 6, which form two
        // columns of two across the top two rows.
        ItemStack boots = craftExcellent(player, ModBlocks.SILVER_CRAFTING_TABLE.get(), ModItems.SILVER_BOOTS.get(),
                silver.copy(), ItemStack.EMPTY, silver.copy(), silver.copy(), ItemStack.EMPTY, silver.copy());
        assertEquals(2 * 32, boots.getMaxDamage());
        player.setItemSlot(EquipmentSlot.FEET, boots);
        tick(1);
        // 0.56 is 1.4 × 0.4, added once on top of the boots' own armor.
        assertEquals(1.4 + 0.56, player.getAttributeValue(Attributes.ARMOR), 1e-6, "two fifths of the boots' armor added");
    }
}
