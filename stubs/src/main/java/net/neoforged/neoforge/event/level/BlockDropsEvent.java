// Stand-in for NeoForge: net.neoforged.neoforge.event.level.BlockDropsEvent.
package net.neoforged.neoforge.event.level;

public class BlockDropsEvent {
}
