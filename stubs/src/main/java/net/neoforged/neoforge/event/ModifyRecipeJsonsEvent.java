// Stand-in for NeoForge: net.neoforged.neoforge.event.ModifyRecipeJsonsEvent.
package net.neoforged.neoforge.event;

public class ModifyRecipeJsonsEvent {
}
