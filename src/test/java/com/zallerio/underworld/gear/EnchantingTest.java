/*
 * Drives the enchanting table through its menu on a live server level and checks what a click
 * costs in XP points and lapis. The static enchanted helper puts a registry enchantment on a stack
 * and is reused by EnchantmentEffectsTest. The table helper places a table and opens it for the
 * player. Each test then fills the lapis slot and then the item slot, and reads the menu's costs
 * array. Each test builds at its own x coordinate so that blocks placed by different tests stay
 * apart.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.enchantment.custom.ModEnchantments;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class EnchantingTest extends GameTest {
    /**
     * Looks the key up in the overworld's enchantment registry, throwing if it is absent, and sets
     * that enchantment at the given level on the stack itself. Any level the stack already has for
     * that enchantment is replaced. The same stack is returned, so a new ItemStack can be wrapped
     * inline.
     */
    static ItemStack enchanted(ItemStack stack, ResourceKey<Enchantment> key, int level) {
        Holder<Enchantment> holder = overworld().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key);
        EnchantmentHelper.updateEnchantments(stack, e -> e.set(holder, level));
        return stack;
    }

    /**
     * Replaces whatever stands at pos with a fresh table and opens it through AnvilTest.use. The
     * test fails unless the player's open container is an enchanting menu, which is returned.
     */
    private static EnchantmentMenu table(ServerPlayer player, BlockPos pos) {
        overworld().setBlockAndUpdate(pos, Blocks.ENCHANTING_TABLE.defaultBlockState());
        AnvilTest.use(player, pos);
        return assertInstanceOf(EnchantmentMenu.class, player.containerMenu);
    }

    @Test
    void enchantingClickSpendsXpPointsAndLapis() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(25000, 64, 0);
        EnchantmentMenu menu = table(player, pos);
        // With no bookshelves around the table, the cheapest slot is expected to cost 100. One
        // click must take exactly that many points from totalExperience and a single lapis, so
        // costs are read as raw XP points, not levels.
        player.giveExperiencePoints(1000);
        int xp = player.totalExperience;
        menu.getSlot(1).set(new ItemStack(Items.LAPIS_LAZULI, 5));
        menu.getSlot(0).set(new ItemStack(Items.IRON_SWORD));
        assertEquals(100, menu.costs[0]);
        assertTrue(menu.clickMenuButton(player, 0));
        assertEquals(xp - 100, player.totalExperience);
        assertEquals(4, menu.getSlot(1).getItem().getCount());
        assertTrue(EnchantmentHelper.hasAnyEnchantments(menu.getSlot(0).getItem()));
    }

    @Test
    void costsFollowBookshelvesTierAndRefusals() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(25100, 64, 0);
        // Two rows of five bookshelves, two blocks behind the table at heights 0 and 1, are the 10
        // shelves counted by the cost comment below.
        for (int dx = -2; dx <= 2; dx++) {
            overworld().setBlockAndUpdate(pos.offset(dx, 0, -2), Blocks.BOOKSHELF.defaultBlockState());
            overworld().setBlockAndUpdate(pos.offset(dx, 1, -2), Blocks.BOOKSHELF.defaultBlockState());
        }
        EnchantmentMenu menu = table(player, pos);
        menu.getSlot(1).set(new ItemStack(Items.LAPIS_LAZULI, 5));
        menu.getSlot(0).set(new ItemStack(Items.IRON_SWORD));
        // iron: 28 power, 5300 XP; 10 shelves -> 300 + 5000 * 10 / 28 = 2085 -> 2090
        assertEquals(2090, menu.costs[2]);
        assertEquals(440, menu.costs[0]);
        // 500 points is below the 2090 that slot 2 needs but above the 200 that the golden apple
        // costs later.
        player.giveExperiencePoints(500);
        int xp = player.totalExperience;
        // The click still returns true here, yet neither XP nor lapis is taken.
        assertTrue(menu.clickMenuButton(player, 2));
        assertEquals(xp, player.totalExperience, "too little XP: nothing charged");
        assertEquals(5, menu.getSlot(1).getItem().getCount());

        // Once the item already carries an enchantment, its costs drop to 0 and the click returns
        // false.
        menu.getSlot(0).set(enchanted(new ItemStack(Items.IRON_SWORD), ModEnchantments.LIFESTEAL, 1));
        assertEquals(0, menu.costs[0], "an enchanted item is refused");
        assertFalse(menu.clickMenuButton(player, 0));
        menu.getSlot(0).set(new ItemStack(Items.STICK));
        assertEquals(0, menu.costs[1], "an item without a tier is refused");

        // A golden apple is accepted in slot 0. One apple of the two is consumed and an enchanted
        // golden apple lands in the inventory, for 200 points. xp still holds the right balance
        // because the refused click earlier charged nothing.
        menu.getSlot(0).set(new ItemStack(Items.GOLDEN_APPLE, 2));
        assertTrue(menu.clickMenuButton(player, 0));
        assertEquals(xp - 200, player.totalExperience);
        assertEquals(1, menu.getSlot(0).getItem().getCount());
        assertTrue(player.getInventory().contains(new ItemStack(Items.ENCHANTED_GOLDEN_APPLE)));
    }
}
