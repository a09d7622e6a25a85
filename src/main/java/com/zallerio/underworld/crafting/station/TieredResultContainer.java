/*
 * One-slot container that holds the crafting result, with every index mapping to the same stack.
 * setChanged does nothing, so writes here notify no listener. removeItem splits the stored stack
 * in place and leaves the remainder behind.
 */
package com.zallerio.underworld.crafting.station;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TieredResultContainer implements Container {

    private ItemStack stack = ItemStack.EMPTY;

    @Override public int getContainerSize() { return 1; }
    @Override public boolean isEmpty() { return stack.isEmpty(); }

    @Override
    public ItemStack getItem(int index) { return stack; }

    @Override
    public ItemStack removeItem(int index, int count) {
        return stack.split(count);
    }

    @Override
    public ItemStack removeItemNoUpdate(int index) {
        // Hands over the stack object itself and leaves the slot EMPTY.
        ItemStack result = stack;
        stack = ItemStack.EMPTY;
        return result;
    }

    @Override
    public void setItem(int index, ItemStack item) { this.stack = item; }

    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return true; }
    @Override public void clearContent() { stack = ItemStack.EMPTY; }
}
