// Stand-in for NeoForge: net.neoforged.neoforge.common.extensions.IMenuProviderExtension.
package net.neoforged.neoforge.common.extensions;

public interface IMenuProviderExtension {
}
