/*
 * Returns every stack in a menu's crafting grid to the player's inventory and empties those slots.
 * Only crafting tables (vanilla or TieredCraftingMenu) and the player inventory menu are handled;
 * any other menu is left as it is.
 */
package com.zallerio.underworld.crafting;

import com.zallerio.underworld.crafting.station.TieredCraftingMenu;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;

public class CraftingReturnHandler {

    public static void returnInputItems(
            ServerPlayer player,
            AbstractContainerMenu menu
    ) {

        if (player == null || menu == null) return;

        int startSlot;
        int endSlot;

        if (menu instanceof TieredCraftingMenu
                || menu instanceof CraftingMenu) {

            // Slots 1 to 9 are the 3x3 grid; in vanilla CraftingMenu, slot 0 is the output slot,
            // which is skipped.
            startSlot = 1;
            endSlot = 9;

        } else if (menu instanceof InventoryMenu) {

            // The inventory menu's 2x2 grid is slots 1 to 4, after the output slot 0.
            startSlot = 1;
            endSlot = 4;

        } else {
            return; // 其他菜单不处理
        }

        boolean changed = false;

        for (int i = startSlot; i <= endSlot; i++) {

            ItemStack stack = menu.getSlot(i).getItem();

            if (!stack.isEmpty()) {

                // Passes a copy into the inventory, then clears the slot, so the item is never
                // held in both places.
                player.getInventory()
                        .placeItemBackInInventory(stack.copy());

                menu.getSlot(i).set(ItemStack.EMPTY);

                changed = true;
            }
        }

        // Syncs slots to the client only when at least one stack moved.
        if (changed) {
            menu.broadcastChanges();
        }
    }
}
