// Stand-in for NeoForge: net.neoforged.neoforge.event.server.ServerStoppedEvent.
package net.neoforged.neoforge.event.server;

public class ServerStoppedEvent {
}
