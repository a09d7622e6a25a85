// Stand-in for Minecraft: net.minecraft.world.item.crafting.display.SlotDisplay.
package net.minecraft.world.item.crafting.display;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * No resolve or type methods and only some display kinds, unlike Minecraft's SlotDisplay.
 */
public interface SlotDisplay {
    final class Empty implements SlotDisplay {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }
    }

    record ItemSlotDisplay(Holder<Item> item) implements SlotDisplay {
        public ItemSlotDisplay(Item item) {
            this(item.builtInRegistryHolder());
        }
    }

    record ItemStackSlotDisplay(ItemStack stack) implements SlotDisplay {
    }

    record TagSlotDisplay(TagKey<Item> tag) implements SlotDisplay {
    }

    record Composite(List<SlotDisplay> contents) implements SlotDisplay {
    }
}
