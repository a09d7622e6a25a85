// Stand-in for NeoForge: net.neoforged.neoforge.common.crafting.DataComponentIngredient.
package net.neoforged.neoforge.common.crafting;

public class DataComponentIngredient {
}
