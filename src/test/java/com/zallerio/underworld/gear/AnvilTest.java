/*
 * Tests anvil repair with nuggets, anvil wear and breaking, tier and material refusals, and a
 * grindstone that strips enchantments with bottles of disenchanting. Menus are opened by using the
 * block through use, so the block's own menu code runs. Slots are then filled with Slot.set, and
 * the result is taken with a pickup click on slot 2. The anvil's wear is held in AnvilBlockEntity
 * and survives the anvil being broken and placed again.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.anvil.blockentity.AnvilBlockEntity;
import com.zallerio.underworld.enchantment.custom.ModEnchantments;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.GrindstoneMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnvilTest extends GameTest {
    // Uses the block at pos as the player does, with what the player holds.
    static void use(ServerPlayer player, BlockPos pos) {
        // Clicks the top face at the block centre, which opens a container block's menu or places
        // a held block on top of pos.
        player.gameMode.useItemOn(player, overworld(), player.getMainHandItem(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private static AnvilMenu anvil(ServerPlayer player, BlockPos pos) {
        use(player, pos);
        // Fails the test unless the opened menu is an AnvilMenu.
        return assertInstanceOf(AnvilMenu.class, player.containerMenu);
    }

    private static ItemStack damagedSword(int damage) {
        ItemStack sword = new ItemStack(Items.IRON_SWORD);
        // Damage counts durability already used, so larger values mean a more worn sword.
        sword.setDamageValue(damage);
        return sword;
    }

    @Test
    void anvilRepairsWithNuggetsAndWears() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(27000, 64, 0);
        // setBlockAndUpdate creates the block entity read next; its wear is set to 70 before the
        // menu opens.
        overworld().setBlockAndUpdate(pos, Blocks.ANVIL.defaultBlockState());
        AnvilBlockEntity entity = (AnvilBlockEntity) overworld().getBlockEntity(pos);
        entity.setDurability(70);
        AnvilMenu menu = anvil(player, pos);
        menu.getSlot(0).set(damagedSword(100));
        menu.getSlot(1).set(new ItemStack(Items.IRON_NUGGET, 5));
        // iron sword: 2 nuggets for 126 durability, so 63 per nugget and at most 1 of 2 used
        assertEquals(37, menu.getSlot(2).getItem().getDamageValue());
        // Taking the result from slot 2 applies the repair: one nugget is spent and the anvil
        // wears.
        menu.clicked(2, 0, ContainerInput.PICKUP, player);
        assertEquals(37, menu.getCarried().getDamageValue());
        assertEquals(4, menu.getSlot(1).getItem().getCount());
        assertEquals(7, entity.getDurability());

        // Stone below gives a surface to place the anvil back on after it is broken.
        overworld().setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
        assertTrue(player.gameMode.destroyBlock(pos));
        ItemEntity drop = overworld().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1), e -> e.getItem().is(Items.ANVIL)).get(0);
        // The drop entity is discarded and its stack moved to the hand, so the same anvil item is
        // placed again rather than picked up.
        drop.discard();
        player.setItemInHand(InteractionHand.MAIN_HAND, drop.getItem());
        // Using the stone's top face places the anvil back at pos.
        use(player, pos.below());
        assertEquals(7, ((AnvilBlockEntity) overworld().getBlockEntity(pos)).getDurability(), "picked up and placed, it keeps its wear");

        menu = anvil(player, pos);
        menu.getSlot(0).set(damagedSword(50));
        menu.getSlot(1).set(new ItemStack(Items.IRON_NUGGET, 5));
        // One nugget restores up to 63 points, more than the 50 damage, so the sword comes out
        // fully repaired.
        assertEquals(0, menu.getSlot(2).getItem().getDamageValue(), "a small repair takes one nugget");
        menu.clicked(2, 0, ContainerInput.PICKUP, player);
        // With only 7 durability left, this repair wears the anvil out and leaves air.
        assertTrue(overworld().getBlockState(pos).isAir(), "a worn-out anvil breaks");
    }

    @Test
    void anvilTierAndMaterialRefusalsAndGrindstone() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(27100, 64, 0);
        overworld().setBlockAndUpdate(pos, ModBlocks.COPPER_ANVIL.get().defaultBlockState());
        AnvilMenu menu = anvil(player, pos);
        menu.getSlot(0).set(damagedSword(200));
        menu.getSlot(1).set(new ItemStack(Items.IRON_NUGGET, 5));
        assertTrue(menu.getSlot(2).getItem().isEmpty(), "copper anvil is below the iron sword's tier");
        // The block is swapped to a vanilla anvil without reopening the menu before the gold
        // nuggets are tried.
        overworld().setBlockAndUpdate(pos, Blocks.ANVIL.defaultBlockState());
        menu.getSlot(1).set(new ItemStack(Items.GOLD_NUGGET, 5));
        assertTrue(menu.getSlot(2).getItem().isEmpty(), "wrong nugget");

        BlockPos grindstonePos = pos.east(4);
        overworld().setBlockAndUpdate(grindstonePos, Blocks.GRINDSTONE.defaultBlockState());
        use(player, grindstonePos);
        GrindstoneMenu grindstone = assertInstanceOf(GrindstoneMenu.class, player.containerMenu);
        ItemStack sword = EnchantingTest.enchanted(new ItemStack(Items.IRON_SWORD), ModEnchantments.LIFESTEAL, 2);
        // The input slot refuses a sword without enchantments.
        assertFalse(grindstone.getSlot(0).mayPlace(new ItemStack(Items.IRON_SWORD)));
        grindstone.getSlot(0).set(sword);
        grindstone.getSlot(1).set(new ItemStack(ModItems.BOTTLE_OF_DISENCHANTING.get(), 2));
        // The preview in slot 2 already carries no enchantments.
        assertFalse(EnchantmentHelper.hasAnyEnchantments(grindstone.getSlot(2).getItem()));
        grindstone.clicked(2, 0, ContainerInput.PICKUP, player);
        assertTrue(grindstone.getCarried().is(Items.IRON_SWORD));
        // Taking the result uses one of the two bottles and clears the sword slot.
        assertEquals(1, grindstone.getSlot(1).getItem().getCount());
        assertTrue(grindstone.getSlot(0).getItem().isEmpty());
    }
}
