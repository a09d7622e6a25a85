// Stand-in for NeoForge: net.neoforged.neoforge.common.crafting.DataComponentIngredient.
package net.neoforged.neoforge.common.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class DataComponentIngredient {
    // Matches one of the items whose stack holds that component value. Non-strict only compares this
    // component; strict is treated the same here.
    public static <T> Ingredient of(boolean strict, DataComponentType<? super T> type, T value, ItemLike... items) {
        List<Item> itemList = Arrays.stream(items).map(ItemLike::asItem).toList();
        return Ingredient.custom(stack -> itemList.contains(stack.getItem()) && Objects.equals(stack.get(type), value), itemList);
    }
}
