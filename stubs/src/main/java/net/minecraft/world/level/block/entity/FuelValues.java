// Stand-in for Minecraft: net.minecraft.world.level.block.entity.FuelValues.
package net.minecraft.world.level.block.entity;

import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FuelValues {
    private final Map<Item, Integer> values;

    public FuelValues(Map<Item, Integer> values) {
        this.values = values;
    }

    public boolean isFuel(ItemStack stack) {
        return this.burnDuration(stack) > 0;
    }

    public int burnDuration(ItemStack stack) {
        return stack.isEmpty() ? 0 : this.values.getOrDefault(stack.getItem(), 0);
    }
}
