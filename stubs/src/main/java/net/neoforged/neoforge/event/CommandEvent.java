// Stand-in for NeoForge: net.neoforged.neoforge.event.CommandEvent.
package net.neoforged.neoforge.event;

public class CommandEvent {
}
