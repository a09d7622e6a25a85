package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.crafting.station.TieredCraftingMenu;
import com.zallerio.underworld.quality_equipment.EquipmentQuality;
import com.zallerio.underworld.quality_equipment.QualityDataComponents;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

import static com.zallerio.underworld.crafting.TimedCraftingTest.*;
import static org.junit.jupiter.api.Assertions.*;

class QualityCraftingTest extends GameTest {
    static EquipmentQuality quality(ItemStack stack) {
        return stack.getOrDefault(QualityDataComponents.QUALITY.get(), EquipmentQuality.NONE);
    }

    @Test
    void rightClickCyclesQualityUpToTheMaterialsCapAndTheCraftPaysForIt() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(200);
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 4, new ItemStack(Items.STICK));
        ItemStack plain = menu.getSlot(0).getItem().copy();
        click(player, menu, 1);
        assertEquals(EquipmentQuality.FINE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.EXCELLENT, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.NONE, quality(menu.getSlot(0).getItem()));
        assertFalse(CraftingManager.isCrafting(player));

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
        assertEquals(40, player.totalExperience);
        player.closeContainer();
    }

    @Test
    void belowMinus475QualityIsLockedAndTheCraftComesOutCrude() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(-476);
        TieredCraftingMenu menu = openTable(player, ModBlocks.COPPER_CRAFTING_TABLE.get());
        put(player, menu, 1, new ItemStack(Items.COPPER_INGOT));
        put(player, menu, 4, new ItemStack(Items.STICK));
        assertEquals(EquipmentQuality.CRUDE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 1);
        assertEquals(EquipmentQuality.CRUDE, quality(menu.getSlot(0).getItem()));
        click(player, menu, 0);
        assertEquals(EquipmentQuality.CRUDE, quality(CraftingManager.getPlayerProcess(player.getUUID()).getResult()));
        player.closeContainer();
    }
}
