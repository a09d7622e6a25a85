// Stand-in for FML: net.neoforged.fml.common.Mod.
package net.neoforged.fml.common;

public @interface Mod {
}
