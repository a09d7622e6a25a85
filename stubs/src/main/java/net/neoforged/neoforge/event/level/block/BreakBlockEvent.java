// Stand-in for NeoForge: net.neoforged.neoforge.event.level.block.BreakBlockEvent.
package net.neoforged.neoforge.event.level.block;

public class BreakBlockEvent {
}
