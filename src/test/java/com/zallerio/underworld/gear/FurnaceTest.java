/*
 * Checks the mod's tiered clay furnace end to end. A temporary beef smelting recipe is added to
 * the overworld's recipes, and the furnace is placed and opened with a click. The test then feeds
 * input and fuel through the menu slots while ticking the server. The try/finally removes the
 * recipe even when an assertion fails, so it does not stay in the level for other tests.
 */
package com.zallerio.underworld.gear;

import com.zallerio.underworld.GameTest;
import com.zallerio.underworld.furnace.block.FurnaceBlock;
import com.zallerio.underworld.furnace.block.entity.FurnaceBlockEntity;
import com.zallerio.underworld.furnace.menu.FurnaceMenu;
import com.zallerio.underworld.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class FurnaceTest extends GameTest {
    @Test
    void tieredFurnaceOpensItsMenuAndSmeltsOnlyWithFuelOfItsTier() {
        // The recipe's 20 ticks become the 50-tick total checked below: 20 × 2.5 = 50.
        ResourceKey<Recipe<?>> key = ResourceKey.create(Registries.RECIPE, Identifier.parse("minecraft:gear_test_cooked_beef"));
        overworld().recipeAccess().addRecipe(new RecipeHolder<>(key,
                new SmeltingRecipe(Ingredient.of(Items.BEEF), new ItemStack(Items.COOKED_BEEF), 0.35F, 20)));
        try {
            ServerPlayer player = joinPlayer();
            BlockPos pos = new BlockPos(28000, 64, 0);
            overworld().setBlockAndUpdate(pos, ModBlocks.CLAY_FURNACE.get().defaultBlockState());
            // Right-clicking the top face with an empty hand is what opens the furnace menu.
            player.gameMode.useItemOn(player, overworld(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                    new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
            FurnaceMenu menu = assertInstanceOf(FurnaceMenu.class, player.containerMenu);
            FurnaceBlockEntity furnace = (FurnaceBlockEntity) overworld().getBlockEntity(pos);

            // Two beef go in slot 0 and one coal in slot 1. Five ticks later nothing burns and the
            // coal count is still 1, so fuel above the furnace's tier is refused rather than
            // consumed.
            menu.getSlot(0).set(new ItemStack(Items.BEEF, 2));
            menu.getSlot(1).set(new ItemStack(Items.COAL));
            tick(5);
            assertEquals(0, furnace.getBurnTime(), "coal (tier 3) is too hot for a clay furnace (1)");
            assertEquals(1, menu.getSlot(1).getItem().getCount());

            // A stick is accepted. After one tick the block shows LIT, and 50 ticks later one beef
            // is cooked, one is still in the input, and the stick is gone.
            menu.getSlot(1).set(new ItemStack(Items.STICK));
            tick(1);
            assertTrue(overworld().getBlockState(pos).getValue(FurnaceBlock.LIT));
            assertEquals(50, menu.getCookTimeTotal(), "clay furnace cooks 2.5 times slower");
            tick(50);
            assertEquals(Items.COOKED_BEEF, furnace.getItem(FurnaceBlockEntity.OUTPUT_SLOT).getItem());
            assertEquals(1, furnace.getItem(FurnaceBlockEntity.INPUT_SLOT).getCount());
            assertTrue(menu.getSlot(1).getItem().isEmpty());
        } finally {
            overworld().recipeAccess().removeRecipe(key);
        }
    }
}
