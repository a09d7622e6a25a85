// Stand-in for NeoForge: net.neoforged.neoforge.event.ModifyDefaultComponentsEvent.
package net.neoforged.neoforge.event;

public class ModifyDefaultComponentsEvent {
}
