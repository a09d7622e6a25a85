// Stand-in for NeoForge: net.neoforged.neoforge.common.extensions.IMenuTypeExtension.
package net.neoforged.neoforge.common.extensions;

public class IMenuTypeExtension {
}
