// Stand-in for NeoForge: net.neoforged.neoforge.registries.DeferredRegister.
package net.neoforged.neoforge.registries;

public class DeferredRegister {
}
