// Stand-in for NeoForge: net.neoforged.neoforge.registries.DeferredBlock.
package net.neoforged.neoforge.registries;

public class DeferredBlock {
}
