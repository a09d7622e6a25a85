package com.zallerio.underworld.crafting;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.enhancement.EnhancementDataComponents;
import com.zallerio.underworld.enhancement.menu.EnhancementTableMenu;
import com.zallerio.underworld.enhancement.network.EnhancementActionPayload;
import com.zallerio.underworld.registry.ModBlocks;
import com.zallerio.underworld.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static com.zallerio.underworld.crafting.TimedCraftingTest.put;
import static org.junit.jupiter.api.Assertions.*;

class EnhancementTest extends GameTest {
    static long seedRolling(boolean below, int rate) {
        RandomSource probe = RandomSource.create();
        for (long seed = 0; ; seed++) {
            probe.setSeed(seed);
            if (probe.nextInt(100) < rate == below) return seed;
        }
    }

    static int level(ItemStack stack) {
        return stack.getOrDefault(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 0);
    }

    @Test
    void anEnhancementSucceedsOrFailsByItsRateAndAlwaysSpendsItsInputs() {
        ServerPlayer player = joinPlayer();
        BlockPos pos = new BlockPos(19000, 64, 19240);
        overworld().setBlock(pos, ModBlocks.ENHANCEMENT_TABLE.get().defaultBlockState(), 3);
        player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        EnhancementTableMenu menu = (EnhancementTableMenu) player.containerMenu;
        put(player, menu, 0, new ItemStack(ModItems.COPPER_WAR_HAMMER.get()));
        put(player, menu, 1, new ItemStack(Items.COAL, 3));
        put(player, menu, 2, new ItemStack(ModItems.ENHANCEMENT_STONE_COPPER.get(), 3));
        ItemStack sword = new ItemStack(Items.COPPER_SWORD);
        sword.set(EnhancementDataComponents.ENHANCEMENT_LEVEL.get(), 5);
        put(player, menu, 3, sword);

        // +5 to +6 succeeds on rolls below 50
        player.getRandom().setSeed(seedRolling(false, 50));
        player.connection.handleCustomPayload(new EnhancementActionPayload(menu.containerId));
        assertEquals(5, level(menu.getSlot(3).getItem()));
        assertEquals(2, menu.getSlot(1).getItem().getCount());
        assertEquals(2, menu.getSlot(2).getItem().getCount());
        assertEquals(4, menu.getSlot(0).getItem().getDamageValue());

        player.getRandom().setSeed(seedRolling(true, 50));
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
}
