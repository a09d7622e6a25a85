// Stand-in for FML: net.neoforged.fml.ModContainer.
package net.neoforged.fml;

public class ModContainer {
}
