// Stand-in for NeoForge: net.neoforged.neoforge.client.event.ExtractLevelRenderStateEvent.
package net.neoforged.neoforge.client.event;

public class ExtractLevelRenderStateEvent {
}
