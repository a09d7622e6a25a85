// Stand-in for NeoForge: net.neoforged.neoforge.client.event.RegisterMenuScreensEvent.
package net.neoforged.neoforge.client.event;

public class RegisterMenuScreensEvent {
}
