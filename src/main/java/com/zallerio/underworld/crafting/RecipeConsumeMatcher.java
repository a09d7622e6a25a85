/*
 * Takes one item from each crafting grid slot of the menu and returns what was removed. The result
 * has one entry per slot, in slot order: a one-item stack, or ItemStack.EMPTY for an empty slot.
 * Each index therefore matches a grid position.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.crafting.station.TieredCraftingMenu;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;

public class RecipeConsumeMatcher {

    /**
     * 直接从合成格的每个槽位各扣一个物品
     */
    public static List<ItemStack> consume(
            AbstractContainerMenu menu,
            CraftingRecipe recipe,
            CraftingInput input,
            Level level
    ) {

        List<ItemStack> consumed = new ArrayList<>();

        // 普通 3x3
        if (menu instanceof TieredCraftingMenu) {

            // Slots 1 to 9 form the 3x3 grid; a 3x3 grid always gives nine entries.
            for (int i = 1; i <= 9; i++) {

                ItemStack removed =
                        menu.getSlot(i).remove(1);

                if (!removed.isEmpty()) {
                    consumed.add(removed);
                } else {
                    // An empty slot keeps its place in the list, so later entries stay aligned
                    // with their slots.
                    consumed.add(ItemStack.EMPTY);
                }
            }
        }

        // 背包 2x2
        else if (menu instanceof InventoryMenu) {

            // The player inventory grid gives four entries, for slots 1 to 4.
            for (int i = 1; i <= 4; i++) {

                ItemStack removed =
                        menu.getSlot(i).remove(1);

                if (!removed.isEmpty()) {
                    consumed.add(removed);
                } else {
                    consumed.add(ItemStack.EMPTY);
                }
            }
        }

        // Runs even when no branch matched; such menus get back an empty list.
        menu.broadcastChanges();

        return consumed;
    }
}
