// Stand-in for Minecraft: net.minecraft.world.SimpleContainer.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final int size;
    private final List<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.size = size;
        this.items = new ArrayList<>(java.util.Collections.nCopies(size, ItemStack.EMPTY));
    }

    public SimpleContainer(ItemStack... stacks) {
        this.size = stacks.length;
        this.items = new ArrayList<>(List.of(stacks));
    }

    public void addListener(ContainerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ContainerListener listener) {
        listeners.remove(listener);
    }

    public List<ItemStack> getItems() {
        return items;
    }

    @Override
    public int getContainerSize() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }

    @Override
    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || count <= 0) return ItemStack.EMPTY;
        ItemStack taken = stack.split(count);
        setChanged();
        return taken;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // An out-of-range slot gives EMPTY here through getItem. Minecraft reads the list directly
        // and throws IndexOutOfBoundsException.
        ItemStack stack = getItem(slot);
        if (stack.isEmpty()) return ItemStack.EMPTY;
        items.set(slot, ItemStack.EMPTY);
        return stack;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        stack.limitSize(getMaxStackSize(stack));
        setChanged();
    }

    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            ItemStack here = items.get(i);
            if (!here.isEmpty() && ItemStack.isSameItemSameComponents(here, rest)) {
                int room = Math.min(getMaxStackSize(here), here.getMaxStackSize()) - here.getCount();
                int moved = Math.min(room, rest.getCount());
                if (moved > 0) {
                    here.grow(moved);
                    rest.shrink(moved);
                }
            }
        }
        for (int i = 0; i < size && !rest.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, rest.copy());
                rest.setCount(0);
            }
        }
        // Listeners are told of a change even when the input was empty or nothing moved. The
        // remainder put into an empty slot is also not capped to the max stack size. Minecraft
        // notifies only on an actual move, and it places into empty slots through setItem, which
        // limits the size.
        setChanged();
        return rest.isEmpty() ? ItemStack.EMPTY : rest;
    }

    public boolean canAddItem(ItemStack stack) {
        for (ItemStack here : items) {
            if (here.isEmpty()) return true;
            if (ItemStack.isSameItemSameComponents(here, stack) && here.getCount() < here.getMaxStackSize()) return true;
        }
        return false;
    }

    @Override
    public void setChanged() {
        for (ContainerListener listener : listeners) {
            listener.containerChanged(this);
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public void clearContent() {
        for (int i = 0; i < size; i++) items.set(i, ItemStack.EMPTY);
        setChanged();
    }
}
