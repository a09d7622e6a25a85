// Stand-in for NeoForge: net.neoforged.neoforge.event.server.ServerAboutToStartEvent.
package net.neoforged.neoforge.event.server;

public class ServerAboutToStartEvent {
}
