/*
 * Tests the enhancement table. A table block is placed and opened by a simulated click, its slots
 * are filled through TimedCraftingTest.put, and each try is triggered by passing
 * EnhancementActionPayload straight to the player's connection. Success is random, so before each
 * try the player's random source is reseeded with a seed from seedRolling, which fixes whether the
 * roll passes. Slot 0 holds the hammer, which takes 4 damage per try; slots 1 and 2 hold the coal
 * and stones spent per try; slot 3 holds the item being enhanced.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.enhancement.EnhancementDataComponents;
import com.zallerio.underworld.enhancement.EnhancementStatApplier;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.enhancement.network.EnhancementActionPayload;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static com.zallerio.underworld.crafting.TimedCraftingTest.put;
import static org.junit.jupiter.api.Assertions.*;

class EnhancementTest extends GameTest {
    /**
     * Scans seeds from 0 upward with no bound and returns the first whose first nextInt(100) is
     * below rate when below is true, or at rate or above when false; for example, rate 10 with
     * below true wants a roll of 0 to 9.
     */
    static long seedRolling(boolean below, int rate) {
        RandomSource probe = RandomSource.create();
        for (long seed = 0; ; seed++) {
            probe.setSeed(seed);
            if (probe.nextInt(100) < rate == below) return seed;
        }
    }

    static int level(ItemStack stack) {
        // An item without the enhancement component counts as level 0.
        return stack.getOrDefault(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 0);
    }

    static EnhancementTableMenu openTable(ServerPlayer player, BlockPos pos) {
        // Flag 3 both updates neighbours and sends the change to clients.
        overworld().setBlock(pos, ModBlocks.ENHANCEMENT_TABLE.get().defaultBlockState(), 3);
        // Clicks the table's top with an empty hand, then reads the menu it opened from
        // containerMenu; the cast fails if no enhancement menu opened.
        player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        return (EnhancementTableMenu) player.containerMenu;
    }

    @Test
    void anEnhancementSucceedsOrFailsByItsRateAndAlwaysSpendsItsInputs() {
        ServerPlayer player = joinPlayer();
        EnhancementTableMenu menu = openTable(player, new BlockPos(19000, 64, 19240));
        put(player, menu, 0, new ItemStack(ModItems.COPPER_WAR_HAMMER.get()));
        put(player, menu, 1, new ItemStack(Items.COAL, 3));
        put(player, menu, 2, new ItemStack(ModItems.ENHANCEMENT_STONE_COPPER.get(), 3));
        ItemStack sword = new ItemStack(Items.COPPER_SWORD);
        sword.set(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 5);
        // The sword starts at +5, so the first roll decides the step from +5 to +6.
        put(player, menu, 3, sword);

        // +5 to +6 succeeds on rolls below 50
        player.getRandom().setSeed(seedRolling(false, 50));
        // A failed roll leaves the level at 5 but still spends one coal, one stone and 4 hammer
        // durability.
        player.connection.handleCustomPayload(new EnhancementActionPayload(menu.containerId));
        assertEquals(5, level(menu.getSlot(3).getItem()));
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        assertEquals(2, menu.getSlot(2).getItem().getCount());
        assertEquals(4, menu.getSlot(0).getItem().getDamageValue());

        player.getRandom().setSeed(seedRolling(true, 50));
        // A passing roll raises the sword to 6 and spends another coal.
        player.connection.handleCustomPayload(new EnhancementActionPayload(menu.containerId));
        assertEquals(6, level(menu.getSlot(3).getItem()));
        assertEquals(1, menu.getSlot(1).getItem().getCount());

        // the cap refuses without spending anything
        menu.getSlot(3).getItem().set(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 10);
        player.connection.handleCustomPayload(new EnhancementActionPayload(menu.containerId));
        assertEquals(1, menu.getSlot(1).getItem().getCount());
        assertEquals(8, menu.getSlot(0).getItem().getDamageValue());
        player.closeContainer();
    }

    // Ten enhancements at a new table, each on a roll of 0..9, which every level's rate passes; gives back the item.
    static ItemStack enhancedTenTimes(ServerPlayer player, BlockPos pos, ItemStack item) {
        EnhancementTableMenu menu = openTable(player, pos);
        put(player, menu, 0, new ItemStack(ModItems.COPPER_WAR_HAMMER.get()));
        put(player, menu, 1, new ItemStack(Items.COAL, 10));
        put(player, menu, 2, new ItemStack(ModItems.ENHANCEMENT_STONE_COPPER.get(), 10));
        put(player, menu, 3, item);
        for (int i = 0; i < 10; i++) {
            player.getRandom().setSeed(seedRolling(true, 10));
            player.connection.handleCustomPayload(new EnhancementActionPayload(menu.containerId));
        }
        // A copy is taken from the slot, so the returned stack is separate from the menu's slot
        // stack.
        ItemStack enhanced = menu.getSlot(3).getItem().copy();
        player.closeContainer();
        return enhanced;
    }

    @Test
    void levelsRaiseStatsOnTheQualityBaseAndLevelTenAddsReachOrToughness() {
        ServerPlayer player = joinPlayer();
        player.giveExperiencePoints(1000);
        // craftExcellent gives an EXCELLENT quality dagger, the quality base that the level
        // bonuses build on.
        ItemStack crafted = QualityCraftingTest.craftExcellent(player, ModBlocks.COPPER_CRAFTING_TABLE.get(), ModItems.COPPER_DAGGER.get(),
                new ItemStack(Items.COPPER_INGOT), ItemStack.EMPTY, ItemStack.EMPTY, new ItemStack(Items.STICK));
        // split(1) passes one dagger on and leaves the rest of the crafted stack behind.
        ItemStack dagger = enhancedTenTimes(player, new BlockPos(19000, 64, 19244), crafted.split(1));
        assertEquals(10, level(dagger));
        assertEquals(84, dagger.getMaxDamage(), "21, doubled by EXCELLENT, doubled by +10");
        assertEquals(42, EnhancementStatApplier.applyEnhancement(dagger.copy(), 0, false).getMaxDamage(), "back to level 0, the bonus goes");
        assertEquals(5, dagger.get(DataComponents.ATTRIBUTE_MODIFIERS).modifiers().size(), "each level's bonus replaced, not kept");
        player.setItemSlot(EquipmentSlot.MAINHAND, dagger);

        // A plain chestplate, made without the crafting table, goes through the same ten tries and
        // should reach 128 durability.
        ItemStack chest = enhancedTenTimes(player, new BlockPos(19000, 64, 19248), new ItemStack(Items.COPPER_CHESTPLATE));
        assertEquals(128, chest.getMaxDamage());
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        // One tick after equipping, so the items' attributes are applied before they are read.
        tick(1);
        assertEquals(1 + 4 + 0.8 + 4, player.getAttributeValue(Attributes.ATTACK_DAMAGE), 1e-6, "each level adds a tenth of the base 4, once");
        // Interaction range 4.0 is the player's default 3 plus 1 from the dagger at +10.
        assertEquals(4.0, player.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-6);
        // Armour and toughness come from the +10 chestplate alone, the only armour worn.
        assertEquals(2.5 + 2.5, player.getAttributeValue(Attributes.ARMOR), 1e-6);
        assertEquals(3.0, player.getAttributeValue(Attributes.ARMOR_TOUGHNESS), 1e-6);
    }
}
