// Stand-in for NeoForge: net.neoforged.neoforge.registries.DeferredItem.
package net.neoforged.neoforge.registries;

public class DeferredItem {
}
