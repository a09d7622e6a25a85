// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent.
package net.neoforged.neoforge.event.entity.player;

public class UseItemOnBlockEvent {
}
