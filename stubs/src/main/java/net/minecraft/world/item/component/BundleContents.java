// Stand-in for Minecraft: net.minecraft.world.item.component.BundleContents.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());

    private final List<ItemStack> items;

    public BundleContents(List<ItemStack> items) {
        this.items = items;
    }

    public List<ItemStack> items() {
        return items;
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public ItemStack getItemUnsafe(int index) {
        return items.get(index);
    }

    public static class Mutable {
        private final List<ItemStack> items;

        public Mutable(BundleContents contents) {
            this.items = new ArrayList<>();
            for (ItemStack stack : contents.items) {
                this.items.add(stack.copy());
            }
        }

        public Mutable clearItems() {
            items.clear();
            return this;
        }

        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty()) return 0;
            int count = stack.getCount();
            items.add(0, stack.split(count));
            return count;
        }

        public ItemStack removeOne() {
            return items.isEmpty() ? null : items.remove(0).copy();
        }

        public BundleContents toImmutable() {
            return new BundleContents(List.copyOf(items));
        }
    }
}
