// Stand-in for NeoForge: net.neoforged.neoforge.common.ItemAbilities.
package net.neoforged.neoforge.common;

public class ItemAbilities {
}
