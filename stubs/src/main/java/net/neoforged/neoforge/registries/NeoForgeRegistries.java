// Stand-in for NeoForge: net.neoforged.neoforge.registries.NeoForgeRegistries.
package net.neoforged.neoforge.registries;

public class NeoForgeRegistries {
}
