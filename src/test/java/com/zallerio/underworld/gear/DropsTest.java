/*
 * Tests block drops and tool effects. The tree-felling enchantment breaks logs above the cut, the
 * mod's shears drop leaves and cobwebs, and dug dirt turns up worms. A strongbox's chest menu
 * writes into its block entity. dropsAt gathers item entities around a position, and each test
 * uses its own far-apart coordinates so drops from other parts stay out of range.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.enchantment.custom.ModEnchantments;
import com.zallerio.underworld.registry.ModItems;
import com.zallerio.underworld.strongbox.StrongboxTier;
import com.zallerio.underworld.strongbox.block.entity.StrongboxBlockEntity;
import com.zallerio.underworld.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class DropsTest extends GameTest {
    private static List<ItemEntity> dropsAt(BlockPos pos) {
        // Inflating by 2 collects drops from the block itself and from two blocks on each side.
        return overworld().getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2));
    }

    @Test
    void treeFellingBreaksLogsAboveUpToItsLevel() {
        ServerPlayer player = joinPlayer();
        BlockPos base = new BlockPos(26000, 64, 0);
        for (int i = 0; i < 4; i++) {
            overworld().setBlockAndUpdate(base.above(i), Blocks.OAK_LOG.defaultBlockState());
        }
        // A hatchet enchanted with tree felling at level 2.
        ItemStack axe = EnchantingTest.enchanted(new ItemStack(ModItems.IRON_HATCHET.get()), ModEnchantments.TREE_FELLING, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, axe);
        // Breaking the base log as the player is what applies the enchantment.
        assertTrue(player.gameMode.destroyBlock(base));
        assertTrue(overworld().getBlockState(base.above(2)).isAir());
        assertTrue(overworld().getBlockState(base.above(3)).is(Blocks.OAK_LOG), "level 2 fells two logs above");
        assertEquals(2, player.getMainHandItem().getDamageValue());
        // Counted around base.above(), whose range reaches from base up to above(3), so all three
        // broken logs are found.
        assertEquals(3, dropsAt(base.above()).stream().filter(e -> e.getItem().is(Items.OAK_LOG)).count());

        // Sneaking limits felling to the broken block; the base and the log above it are rebuilt
        // for this check.
        player.setShiftKeyDown(true);
        overworld().setBlockAndUpdate(base, Blocks.OAK_LOG.defaultBlockState());
        overworld().setBlockAndUpdate(base.above(), Blocks.OAK_LOG.defaultBlockState());
        assertTrue(player.gameMode.destroyBlock(base));
        assertTrue(overworld().getBlockState(base.above()).is(Blocks.OAK_LOG), "sneaking fells one log");
    }

    @Test
    void modShearsHarvestLeavesAndDiggingSoilTurnsUpWorms() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(33000, 64, 0);
        overworld().setBlockAndUpdate(pos, Blocks.OAK_LEAVES.defaultBlockState());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.COPPER_SHEARS.get()));
        // Shears break leaves so that the leaves block itself drops.
        assertTrue(player.gameMode.destroyBlock(pos));
        assertTrue(dropsAt(pos).stream().anyMatch(e -> e.getItem().is(Items.OAK_LEAVES)));
        BlockPos web = new BlockPos(33050, 64, 0);
        overworld().setBlockAndUpdate(web, Blocks.COBWEB.defaultBlockState());
        assertTrue(player.gameMode.destroyBlock(web));
        assertTrue(dropsAt(web).stream().anyMatch(e -> e.getItem().is(Items.COBWEB)));

        BlockPos soil = new BlockPos(33100, 64, 0);
        // Dirt is dug bare-handed 200 times at the same spot.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        int worms = 0;
        for (int i = 0; i < 200; i++) {
            overworld().setBlockAndUpdate(soil, Blocks.DIRT.defaultBlockState());
            player.gameMode.destroyBlock(soil);
        }
        // Dropped stacks may merge into fewer entities, so stack counts are summed rather than
        // entities counted.
        for (ItemEntity e : dropsAt(soil)) {
            if (e.getItem().is(ModItems.WORM_RAW.get())) worms += e.getItem().getCount();
        }
        // About 5% of 200 is 10; bounds of 1 to 39 leave room for randomness.
        assertTrue(worms > 0 && worms < 40, "about 5% of 200 digs: " + worms);
    }

    @Test
    void strongboxOpensAChestMenuOverItsTieredStorage() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(32000, 64, 0);
        overworld().setBlockAndUpdate(pos, ModBlocks.SILVER_STRONGBOX.get().defaultBlockState());
        player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        // Writing through the menu's slot 0 lands in the strongbox's storage slot 0.
        menu.getSlot(0).set(new ItemStack(Items.DIAMOND, 3));
        StrongboxBlockEntity box = (StrongboxBlockEntity) overworld().getBlockEntity(pos);
        assertEquals(StrongboxTier.SILVER, box.getTier());
        assertEquals(3, box.getItem(0).getCount());
    }
}
