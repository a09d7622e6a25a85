/*
 * One fuel rule aimed at either a single item or an item tag, never both, carrying its FuelData.
 * The two matching methods test the two kinds separately, so a caller can rank item rules above
 * tag rules.
 */
package com.zallerio.underworld.fuel;

import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class FuelEntry {
    private final Item item;
    private final TagKey<Item> tag;
    private final FuelData data;

    // 单个物品注册
    public FuelEntry(Item item, FuelData data) {
        this.item = item;
        this.tag = null;
        this.data = data;
    }

    // 标签注册
    public FuelEntry(TagKey<Item> tag, FuelData data) {
        this.item = null;
        this.tag = tag;
        this.data = data;
    }

    public boolean matches(Item item) {
        if (this.item != null) {
            return this.item == item;
        }
        return false;
    }

    public boolean matchesTag(Item item) {
        if (tag == null) {
            return false;
        }
        // Items in the non-flammable wood tag are refused before the tag test, so a broad tag such
        // as planks cannot make them fuel.
        if (item.builtInRegistryHolder().is(ItemTags.NON_FLAMMABLE_WOOD)) {
            return false;
        }
        return item.builtInRegistryHolder().is(tag);
    }

    public FuelData getData() {
        return data;
    }
}
