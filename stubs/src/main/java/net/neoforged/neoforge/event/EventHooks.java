// Stand-in for NeoForge: net.neoforged.neoforge.event.EventHooks.
package net.neoforged.neoforge.event;

public class EventHooks {
}
