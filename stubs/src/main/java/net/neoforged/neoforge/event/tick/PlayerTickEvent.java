// Stand-in for NeoForge: net.neoforged.neoforge.event.tick.PlayerTickEvent.
package net.neoforged.neoforge.event.tick;

public class PlayerTickEvent {
}
