// Stand-in for NeoForge: net.neoforged.neoforge.event.tick.EntityTickEvent.
package net.neoforged.neoforge.event.tick;

public class EntityTickEvent {
}
