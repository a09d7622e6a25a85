// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.player.ItemTooltipEvent.
package net.neoforged.neoforge.event.entity.player;

public class ItemTooltipEvent {
}
