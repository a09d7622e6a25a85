// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterColorHandlersEvent.
package net.neoforged.neoforge.client.event;

public class RegisterColorHandlersEvent {
}
