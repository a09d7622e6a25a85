// Stand-in for Minecraft: net.minecraft.world.item.trading.TradeCost.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public record TradeCost(Item item, int count) {
    public TradeCost(ItemLike item, int count) {
        this(item.asItem(), count);
    }

    public TradeCost(ItemLike item) {
        this(item.asItem(), 1);
    }

    public ItemStack createStack() {
        return new ItemStack(item, count);
    }

    public boolean test(ItemStack stack) {
        return stack.is(item) && stack.getCount() >= count;
    }
}
