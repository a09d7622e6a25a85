// Stand-in for Minecraft: net.minecraft.world.item.ItemStackTemplate.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.level.ItemLike;

public final class ItemStackTemplate {
    private final Item item;
    private final int count;
    private final DataComponentMap components;

    public ItemStackTemplate(ItemLike item) {
        this(item, 1);
    }

    public ItemStackTemplate(ItemLike item, int count) {
        this(item, count, DataComponentMap.EMPTY);
    }

    public ItemStackTemplate(ItemLike item, int count, DataComponentMap components) {
        this.item = item.asItem();
        this.count = count;
        this.components = components;
    }

    public ItemStackTemplate(Holder<Item> item, int count) {
        this(item.value(), count);
    }

    public static ItemStackTemplate fromNonEmptyStack(ItemStack stack) {
        return new ItemStackTemplate(stack.getItem(), stack.getCount(), stack.getComponents());
    }

    public Item item() {
        return item;
    }

    public int count() {
        return count;
    }

    public DataComponentMap components() {
        return components;
    }

    // Builds the stack this template describes; validate may adjust it.
    public ItemStack create() {
        ItemStack stack = new ItemStack(item, count);
        stack.applyComponents(components);
        return validate(stack);
    }

    private ItemStack validate(ItemStack result) {
        return result;
    }

    public ItemStack withCount(int newCount) {
        ItemStack stack = create();
        stack.setCount(newCount);
        return stack;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStackTemplate t && t.item == item && t.count == count && t.components.equals(components);
    }

    @Override
    public int hashCode() {
        return item.hashCode() * 31 + count;
    }
}
