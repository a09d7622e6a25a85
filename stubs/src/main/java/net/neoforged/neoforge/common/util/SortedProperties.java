// Stand-in for NeoForge: net.neoforged.neoforge.common.util.SortedProperties.
package net.neoforged.neoforge.common.util;

public class SortedProperties {
}
