// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class RegisterColorHandlersEvent extends Event implements IModBusEvent {
    public static class BlockTintSources extends RegisterColorHandlersEvent {
        public record Entry(List<BlockTintSource> sources, Block[] blocks) {
        }

        private final List<Entry> entries = new ArrayList<>();

        public void register(List<BlockTintSource> sources, Block... blocks) {
            entries.add(new Entry(sources, blocks));
        }

        public List<Entry> getEntries() {
            return entries;
        }
    }
}
