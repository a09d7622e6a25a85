// Stand-in for FML: net.neoforged.fml.ModList.
package net.neoforged.fml;

public class ModList {
}
