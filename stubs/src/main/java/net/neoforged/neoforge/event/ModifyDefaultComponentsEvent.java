// Stand-in for NeoForge: net.neoforged.neoforge.event.ModifyDefaultComponentsEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponentInitializers;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

// modify() records (item, initializer) pairs; the launcher runs them on each item's default components.
public class ModifyDefaultComponentsEvent extends Event implements IModBusEvent {
    public record Modification(Item item, DataComponentInitializers.Initializer<Item> initializer) {
    }

    private final List<Modification> modifications = new ArrayList<>();

    public void modify(ItemLike item, DataComponentInitializers.Initializer<Item> initializer) {
        modifications.add(new Modification(item.asItem(), initializer));
    }

    public List<Modification> getModifications() {
        return modifications;
    }
}
