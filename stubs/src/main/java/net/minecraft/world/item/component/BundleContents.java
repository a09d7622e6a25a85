// Stand-in for Minecraft: net.minecraft.world.item.component.BundleContents.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import org.apache.commons.lang3.math.Fraction;

// The weight is the bundle's fill: each stack counts as its count over its max stack size.
public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());

    private final List<ItemStack> items;
    private final Fraction weight;

    public BundleContents(List<ItemStack> items) {
        this(items, computeWeight(items));
    }

    private BundleContents(List<ItemStack> items, Fraction weight) {
        this.items = items;
        this.weight = weight;
    }

    /**
     * Uses only count over max stack size; Minecraft also adds weight for a nested bundle's
     * contents and counts a stack holding bees as full.
     */
    private static Fraction stackWeight(ItemStack stack) {
        return Fraction.getFraction(stack.getCount(), stack.getMaxStackSize());
    }

    private static Fraction computeWeight(List<ItemStack> items) {
        Fraction weight = Fraction.ZERO;
        for (ItemStack stack : items) {
            weight = weight.add(stackWeight(stack));
        }
        return weight;
    }

    public List<ItemStack> items() {
        return items;
    }

    public Fraction weight() {
        return weight;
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
        private Fraction weight;

        public Mutable(BundleContents contents) {
            this.items = new ArrayList<>();
            for (ItemStack stack : contents.items) {
                this.items.add(stack.copy());
            }
            this.weight = contents.weight;
        }

        public Mutable clearItems() {
            items.clear();
            weight = Fraction.ZERO;
            return this;
        }

        /**
         * Takes the whole stack at the front with no fit check and no merging, unlike Minecraft,
         * which inserts only what fits and stacks onto a matching entry.
         */
        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty()) return 0;
            int count = stack.getCount();
            ItemStack inserted = stack.split(count);
            items.add(0, inserted);
            weight = weight.add(stackWeight(inserted));
            return count;
        }

        public ItemStack removeOne() {
            if (items.isEmpty()) return null;
            ItemStack removed = items.remove(0);
            weight = weight.subtract(stackWeight(removed));
            return removed.copy();
        }

        public BundleContents toImmutable() {
            return new BundleContents(List.copyOf(items), weight);
        }
    }
}
