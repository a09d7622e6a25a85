// Stand-in for Minecraft: net.minecraft.world.item.crafting.Ingredient.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final HolderSet<Item> values;
    private final List<Item> items;
    private final Predicate<ItemStack> custom;

    private Ingredient(HolderSet<Item> values, List<Item> items, Predicate<ItemStack> custom) {
        this.values = values;
        this.items = items;
        this.custom = custom;
    }

    public static Ingredient of(ItemLike item) {
        return new Ingredient(null, List.of(item.asItem()), null);
    }

    public static Ingredient of(ItemLike... items) {
        List<Item> list = new ArrayList<>();
        for (ItemLike item : items) list.add(item.asItem());
        return new Ingredient(null, List.copyOf(list), null);
    }

    public static Ingredient of(Stream<? extends ItemLike> items) {
        return of(items.toArray(ItemLike[]::new));
    }

    public static Ingredient of(HolderSet<Item> set) {
        return new Ingredient(set, null, null);
    }

    // For NeoForge custom ingredients (e.g. DataComponentIngredient): a test plus the items it shows.
    public static Ingredient custom(Predicate<ItemStack> test, List<Item> displayItems) {
        return new Ingredient(null, List.copyOf(displayItems), test);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (custom != null) return custom.test(stack);
        if (stack.isEmpty()) return false;
        if (values != null) return values.contains(stack.getItem().builtInRegistryHolder());
        return items.contains(stack.getItem());
    }

    public List<Item> itemList() {
        if (items != null) return items;
        List<Item> list = new ArrayList<>();
        values.stream().forEach(holder -> list.add(holder.value()));
        return list;
    }

    public Stream<Holder<Item>> items() {
        return itemList().stream().map(Item::builtInRegistryHolder);
    }

    public boolean isEmpty() {
        return itemList().isEmpty();
    }

    /**
     * Always lists each item, even for a tag-backed set, unlike Minecraft, which shows a tag set
     * as one tag display.
     */
    public SlotDisplay display() {
        List<Item> list = itemList();
        if (list.isEmpty()) return SlotDisplay.Empty.INSTANCE;
        if (list.size() == 1) return new SlotDisplay.ItemSlotDisplay(list.get(0));
        List<SlotDisplay> displays = new ArrayList<>();
        for (Item item : list) displays.add(new SlotDisplay.ItemSlotDisplay(item));
        return new SlotDisplay.Composite(displays);
    }

    @Override
    public String toString() {
        return "Ingredient" + (items != null ? Arrays.toString(items.toArray()) : "[" + values + "]");
    }
}
