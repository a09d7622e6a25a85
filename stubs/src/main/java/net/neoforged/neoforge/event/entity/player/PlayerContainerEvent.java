// Stand-in for NeoForge: net.neoforged.neoforge.event.entity.player.PlayerContainerEvent.
package net.neoforged.neoforge.event.entity.player;

public class PlayerContainerEvent {
}
