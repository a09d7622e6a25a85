// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterSpecialModelRendererEvent.
package net.neoforged.neoforge.client.event;

public class RegisterSpecialModelRendererEvent {
}
